/*
 * Binds the activity_bus_card_list layout to typed references for its root ConstraintLayout and
 * four child views. Both inflate overloads build the view tree and pass it to bind, which looks up
 * each child id and only then creates the holder. Callers can also call bind on a tree they
 * inflated themselves, then read the public final fields and getRoot.
 */
package com.torrerix.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.bus.R;

import unnamed.StringDecoder;

public final class ActivityBusCardListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnBack;

    @NonNull
    public final AppCompatImageView ivHelp;

    @NonNull
    public final RecyclerView rvCard;

    @NonNull
    public final AppCompatTextView tvNfcAdd;

    /**
     * Private, so instances come only from bind, after every view has been found non-null.
     */
    private ActivityBusCardListBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView ivHelp,
            @NonNull RecyclerView rvCard, @NonNull AppCompatTextView tvNfcAdd) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.ivHelp = ivHelp;
        this.rvCard = rvCard;
        this.tvNfcAdd = tvNfcAdd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBusCardListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout parameters from a parent and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBusCardListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout parameters and attaching is always false here;
        // addView below does the attaching, so parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_bus_card_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBusCardListBinding bind(@NonNull View rootView) {
        // Looks up each view in turn; the first missing id is reported by its resource name.
        int id;
        missingId: {
            id = R.id.btn_back;
            AppCompatImageView btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.iv_help;
            AppCompatImageView ivHelp = rootView.findViewById(id);
            if (ivHelp == null) {
                break missingId;
            }

            id = R.id.rv_card;
            RecyclerView rvCard = rootView.findViewById(id);
            if (rvCard == null) {
                break missingId;
            }

            id = R.id.tv_nfc_add;
            AppCompatTextView tvNfcAdd = rootView.findViewById(id);
            if (tvNfcAdd == null) {
                break missingId;
            }

            // The root of the layout must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new ActivityBusCardListBinding((ConstraintLayout) rootView, btnBack, ivHelp,
                    rvCard, tvNfcAdd);
        }
        // Reached only by a break, so id is the first id whose lookup returned null; for a missing
        // iv_help, getResourceName gives a name of the form package:id/iv_help.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.huren("").concat(missingId));
    }
}
