/*
 * Binds the activity_bus_collect layout to typed references for its root ConstraintLayout and nine
 * child views, including a RecyclerView, an empty-state LinearLayout and a QMUIFrameLayout
 * container. Inflation and binding take the same path in every call: either inflate overload
 * inflates the layout without attaching it, optionally adds it to the parent, then calls bind.
 * bind checks the children one at a time in a fixed order and throws on the first one missing, so
 * a holder never has a null field.
 */
package com.torrerix.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.bus.R;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

import unnamed.StringDecoder;

public final class ActivityBusCollectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final AppCompatTextView btnSearch;

    @NonNull
    public final LinearLayout emptyView;

    /**
     * Typed as the QMUI library's frame layout, so the view under feed_ad_container must be that
     * class or a subclass.
     */
    @NonNull
    public final QMUIFrameLayout feedAdContainer;

    @NonNull
    public final RecyclerView rcyView;

    @NonNull
    public final AppCompatTextView tvCollection;

    @NonNull
    public final AppCompatTextView tvCollectionHint;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, with the root already cast and each child already checked for null.
     */
    private ActivityBusCollectBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnBack, @NonNull AppCompatTextView btnSearch,
            @NonNull LinearLayout emptyView, @NonNull QMUIFrameLayout feedAdContainer,
            @NonNull RecyclerView rcyView, @NonNull AppCompatTextView tvCollection,
            @NonNull AppCompatTextView tvCollectionHint, @NonNull TextView tvEmpty,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSearch = btnSearch;
        this.emptyView = emptyView;
        this.feedAdContainer = feedAdContainer;
        this.rcyView = rcyView;
        this.tvCollection = tvCollection;
        this.tvCollectionHint = tvCollectionHint;
        this.tvEmpty = tvEmpty;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBusCollectBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned root is detached and has no layout
        // parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBusCollectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so that the inflater returns the layout's own root rather
        // than the parent; attaching is done by the addView call, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_bus_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBusCollectBinding bind(@NonNull View rootView) {
        // Looks up each view in turn; the first missing id is reported by its resource name.
        int id;
        // Each break leaves this block and skips the return, so the throw below runs with id set
        // to the failed lookup.
        missingId: {
            id = R.id.btn_back;
            // findViewById searches rootView and its descendants; if the id appears more than
            // once, the first match found is bound.
            ImageView btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_search;
            AppCompatTextView btnSearch = rootView.findViewById(id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.empty_view;
            // The assignment casts the found view to the declared type, so a view of another class
            // under empty_view throws ClassCastException here, not a NullPointerException.
            LinearLayout emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.feed_ad_container;
            QMUIFrameLayout feedAdContainer = rootView.findViewById(id);
            if (feedAdContainer == null) {
                break missingId;
            }

            id = R.id.rcy_view;
            RecyclerView rcyView = rootView.findViewById(id);
            if (rcyView == null) {
                break missingId;
            }

            id = R.id.tv_collection;
            AppCompatTextView tvCollection = rootView.findViewById(id);
            if (tvCollection == null) {
                break missingId;
            }

            id = R.id.tv_collection_hint;
            AppCompatTextView tvCollectionHint = rootView.findViewById(id);
            if (tvCollectionHint == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = rootView.findViewById(id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Every child has been found by this point; the root must itself be a ConstraintLayout
            // or the cast fails.
            return new ActivityBusCollectBinding((ConstraintLayout) rootView, btnBack, btnSearch,
                    emptyView, feedAdContainer, rcyView, tvCollection, tvCollectionHint, tvEmpty,
                    tvTitle);
        }
        // For example, if rcy_view is absent, the four earlier lookups succeed and the message
        // ends with the full resource name of rcy_view; later ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.huren("").concat(missingId));
    }
}
