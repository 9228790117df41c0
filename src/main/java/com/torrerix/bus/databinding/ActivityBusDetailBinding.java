/*
 * Binds the activity_bus_detail layout to typed references for its root ConstraintLayout and
 * twenty-one child views. These cover the back, direction and collect controls, a QMUI info panel,
 * refresh and progress views, two LinearLayout station blocks with their name and time texts,
 * price and route texts, and a RecyclerView. The inflate overloads create the tree and pass it to
 * bind. bind resolves every child in a fixed order and builds the holder only if all are present;
 * otherwise it throws, naming the first missing id.
 */
package com.torrerix.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.bus.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

import unnamed.StringDecoder;

public final class ActivityBusDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView btnChangeDirection;

    /**
     * Declared as a TextView, so any TextView subclass under btn_collect, such as a Button,
     * satisfies the lookup.
     */
    @NonNull
    public final TextView btnCollect;

    @NonNull
    public final QMUIFrameLayout feedAdContainer;

    /**
     * Must be the QMUI library's ConstraintLayout or a subclass; a plain ConstraintLayout under
     * info_view fails the cast during bind.
     */
    @NonNull
    public final QMUIConstraintLayout infoView;

    @NonNull
    public final ImageView ivRefresh;

    @NonNull
    public final LinearLayout lnyStation1;

    @NonNull
    public final LinearLayout lnyStation2;

    /**
     * Held as a ProgressBar, so callers switch its visibility or progress directly through this
     * field.
     */
    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RecyclerView rcyView;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvRefresh;

    @NonNull
    public final TextView tvRoute;

    @NonNull
    public final TextView tvRouteTime;

    @NonNull
    public final TextView tvStation1;

    @NonNull
    public final TextView tvStation1Time;

    @NonNull
    public final TextView tvStation2;

    @NonNull
    public final TextView tvStation2Time;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWaitStation;

    @NonNull
    public final TextView waitText;

    /**
     * Private; bind is the only caller, and it passes each view after its null check, in the same
     * order as the fields.
     */
    private ActivityBusDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
            @NonNull ImageView btnChangeDirection, @NonNull TextView btnCollect,
            @NonNull QMUIFrameLayout feedAdContainer, @NonNull QMUIConstraintLayout infoView,
            @NonNull ImageView ivRefresh, @NonNull LinearLayout lnyStation1,
            @NonNull LinearLayout lnyStation2, @NonNull ProgressBar progress,
            @NonNull RecyclerView rcyView, @NonNull TextView tvPrice, @NonNull TextView tvRefresh,
            @NonNull TextView tvRoute, @NonNull TextView tvRouteTime, @NonNull TextView tvStation1,
            @NonNull TextView tvStation1Time, @NonNull TextView tvStation2,
            @NonNull TextView tvStation2Time, @NonNull TextView tvTitle,
            @NonNull TextView tvWaitStation, @NonNull TextView waitText) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnChangeDirection = btnChangeDirection;
        this.btnCollect = btnCollect;
        this.feedAdContainer = feedAdContainer;
        this.infoView = infoView;
        this.ivRefresh = ivRefresh;
        this.lnyStation1 = lnyStation1;
        this.lnyStation2 = lnyStation2;
        this.progress = progress;
        this.rcyView = rcyView;
        this.tvPrice = tvPrice;
        this.tvRefresh = tvRefresh;
        this.tvRoute = tvRoute;
        this.tvRouteTime = tvRouteTime;
        this.tvStation1 = tvStation1;
        this.tvStation1Time = tvStation1Time;
        this.tvStation2 = tvStation2;
        this.tvStation2Time = tvStation2Time;
        this.tvTitle = tvTitle;
        this.tvWaitStation = tvWaitStation;
        this.waitText = waitText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBusDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form for an activity: no parent, not attached, root returned bare.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBusDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters because attach is false; the root is added to
        // the parent by the next step, and that call throws if attachToParent is true and parent
        // is null.
        View root = inflater.inflate(R.layout.activity_bus_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the freshly inflated root, so any layout variant without one of the listed
        // ids fails here.
        return bind(root);
    }

    @NonNull
    public static ActivityBusDetailBinding bind(@NonNull View rootView) {
        // Looks up each view in turn; the first missing id is reported by its resource name.
        int id;
        // The block ends either in the return or in a break; each break carries id out to the
        // throw.
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_change_direction;
            // findViewById returns null when no view in the tree has this id, and the assignment
            // casts to ImageView.
            ImageView btnChangeDirection = rootView.findViewById(id);
            if (btnChangeDirection == null) {
                break missingId;
            }

            id = R.id.btn_collect;
            TextView btnCollect = rootView.findViewById(id);
            if (btnCollect == null) {
                break missingId;
            }

            id = R.id.feed_ad_container;
            QMUIFrameLayout feedAdContainer = rootView.findViewById(id);
            if (feedAdContainer == null) {
                break missingId;
            }

            id = R.id.info_view;
            // A view of a different class under this id throws ClassCastException at this
            // assignment rather than reaching the null check.
            QMUIConstraintLayout infoView = rootView.findViewById(id);
            if (infoView == null) {
                break missingId;
            }

            id = R.id.iv_refresh;
            ImageView ivRefresh = rootView.findViewById(id);
            if (ivRefresh == null) {
                break missingId;
            }

            id = R.id.lny_station1;
            LinearLayout lnyStation1 = rootView.findViewById(id);
            if (lnyStation1 == null) {
                break missingId;
            }

            id = R.id.lny_station2;
            LinearLayout lnyStation2 = rootView.findViewById(id);
            if (lnyStation2 == null) {
                break missingId;
            }

            id = R.id.progress;
            // If progress is missing, btn_back through lny_station2 have already been found, and
            // the throw reports progress.
            ProgressBar progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.rcy_view;
            RecyclerView rcyView = rootView.findViewById(id);
            if (rcyView == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_refresh;
            TextView tvRefresh = rootView.findViewById(id);
            if (tvRefresh == null) {
                break missingId;
            }

            id = R.id.tv_route;
            TextView tvRoute = rootView.findViewById(id);
            if (tvRoute == null) {
                break missingId;
            }

            id = R.id.tv_route_time;
            TextView tvRouteTime = rootView.findViewById(id);
            if (tvRouteTime == null) {
                break missingId;
            }

            id = R.id.tv_station1;
            // The station name and time views are found separately from their LinearLayout blocks,
            // so both lookups must succeed even if they are nested.
            TextView tvStation1 = rootView.findViewById(id);
            if (tvStation1 == null) {
                break missingId;
            }

            id = R.id.tv_station1_time;
            TextView tvStation1Time = rootView.findViewById(id);
            if (tvStation1Time == null) {
                break missingId;
            }

            id = R.id.tv_station2;
            TextView tvStation2 = rootView.findViewById(id);
            if (tvStation2 == null) {
                break missingId;
            }

            id = R.id.tv_station2_time;
            TextView tvStation2Time = rootView.findViewById(id);
            if (tvStation2Time == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_wait_station;
            TextView tvWaitStation = rootView.findViewById(id);
            if (tvWaitStation == null) {
                break missingId;
            }

            id = R.id.wait_text;
            // This is the last of the twenty-one lookups; a missing wait_text is reported only
            // after every earlier view has been found.
            TextView waitText = rootView.findViewById(id);
            if (waitText == null) {
                break missingId;
            }

            // Views are passed in the same order as the constructor parameters; the root cast
            // needs the layout's top view to be a ConstraintLayout.
            return new ActivityBusDetailBinding((ConstraintLayout) rootView, btnBack,
                    btnChangeDirection, btnCollect, feedAdContainer, infoView, ivRefresh,
                    lnyStation1, lnyStation2, progress, rcyView, tvPrice, tvRefresh, tvRoute,
                    tvRouteTime, tvStation1, tvStation1Time, tvStation2, tvStation2Time, tvTitle,
                    tvWaitStation, waitText);
        }
        // id still holds the failed lookup; getResourceName turns it into a name of the form
        // package:id/entry, which is appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.huren("").concat(missingId));
    }
}
