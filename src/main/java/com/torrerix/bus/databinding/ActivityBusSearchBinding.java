/*
 * Binds the activity_bus_search layout to typed references for its root ConstraintLayout and
 * twelve child views. The children include an EditText search box, search and clear-history
 * buttons, two nested ConstraintLayout panels, an empty-state view and a RecyclerView. Either
 * inflate overload inflates the tree, optionally attaches it, and passes the root to bind, which
 * checks each child id in turn before building the holder. Missing views cause a
 * NullPointerException naming the first missing id.
 */
package com.torrerix.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.bus.R;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

import unnamed.StringDecoder;

public final class ActivityBusSearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView btnClearHistory;

    @NonNull
    public final TextView btnSearch;

    /**
     * Declared as EditText, so the view under edt_search must be an EditText or a subclass.
     */
    @NonNull
    public final EditText edtSearch;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final QMUIFrameLayout feedAdContainer;

    /**
     * A ConstraintLayout inside the root, separate from rootView; its type is checked by the cast
     * at its own lookup, not by the root cast.
     */
    @NonNull
    public final ConstraintLayout historyView;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final RecyclerView rcyView;

    @NonNull
    public final ConstraintLayout searchView;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvHistoryTitle;

    /**
     * Private; bind supplies every argument after confirming it is non-null.
     */
    private ActivityBusSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
            @NonNull TextView btnClearHistory, @NonNull TextView btnSearch,
            @NonNull EditText edtSearch, @NonNull LinearLayout emptyView,
            @NonNull QMUIFrameLayout feedAdContainer, @NonNull ConstraintLayout historyView,
            @NonNull ImageView ivSearch, @NonNull RecyclerView rcyView,
            @NonNull ConstraintLayout searchView, @NonNull TextView tvEmpty,
            @NonNull TextView tvHistoryTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnClearHistory = btnClearHistory;
        this.btnSearch = btnSearch;
        this.edtSearch = edtSearch;
        this.emptyView = emptyView;
        this.feedAdContainer = feedAdContainer;
        this.historyView = historyView;
        this.ivSearch = ivSearch;
        this.rcyView = rcyView;
        this.searchView = searchView;
        this.tvEmpty = tvEmpty;
        this.tvHistoryTitle = tvHistoryTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBusSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing no parent and no attach; the returned root must be attached by the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBusSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so that the return value is this layout's root; when
        // attachToParent is true, the next step needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_bus_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBusSearchBinding bind(@NonNull View rootView) {
        // Looks up each view in turn; the first missing id is reported by its resource name.
        int id;
        // The labelled block lets one throw site handle all twelve failed lookups, using whichever
        // id was set last.
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_clear_history;
            TextView btnClearHistory = rootView.findViewById(id);
            if (btnClearHistory == null) {
                break missingId;
            }

            id = R.id.btn_search;
            TextView btnSearch = rootView.findViewById(id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.edt_search;
            EditText edtSearch = rootView.findViewById(id);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.empty_view;
            LinearLayout emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.feed_ad_container;
            QMUIFrameLayout feedAdContainer = rootView.findViewById(id);
            if (feedAdContainer == null) {
                break missingId;
            }

            id = R.id.history_view;
            // history_view and search_view are both found as ConstraintLayout; another class under
            // either id throws ClassCastException at the assignment.
            ConstraintLayout historyView = rootView.findViewById(id);
            if (historyView == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = rootView.findViewById(id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.rcy_view;
            RecyclerView rcyView = rootView.findViewById(id);
            if (rcyView == null) {
                break missingId;
            }

            id = R.id.search_view;
            ConstraintLayout searchView = rootView.findViewById(id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = rootView.findViewById(id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tv_history_title;
            // Final child lookup; reaching the return means all twelve children were found.
            TextView tvHistoryTitle = rootView.findViewById(id);
            if (tvHistoryTitle == null) {
                break missingId;
            }

            // The root cast succeeds only when the layout's top view is a ConstraintLayout.
            return new ActivityBusSearchBinding((ConstraintLayout) rootView, btnBack,
                    btnClearHistory, btnSearch, edtSearch, emptyView, feedAdContainer, historyView,
                    ivSearch, rcyView, searchView, tvEmpty, tvHistoryTitle);
        }
        // For example, if search_view is missing, nine earlier lookups succeed and the message
        // names search_view; tv_empty and tv_history_title are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.huren("").concat(missingId));
    }
}
