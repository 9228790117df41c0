/*
 * View binding for the add-bus-card layout: holds the root ConstraintLayout and nine child views
 * found by id. inflate creates the layout without attaching, adds it to the parent if asked, then
 * calls bind. bind looks up each id in turn and, at the first one missing, leaves the labelled
 * block and throws NullPointerException naming that resource. The fields are final, so one binding
 * always refers to one inflated tree.
 */
package com.torrerix.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.bus.R;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUIProgressBar;

import unnamed.StringDecoder;

public final class ActivityAddBusCardBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIFrameLayout adContainer;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final QMUIProgressBar progressBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNfcHint;

  @NonNull
  public final TextView tvNfcOpen;

  @NonNull
  public final TextView tvNfcState;

  @NonNull
  public final TextView tvPbHint;

  private ActivityAddBusCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIFrameLayout adContainer, @NonNull AppCompatImageView btnBack,
      @NonNull ImageView ivGuide, @NonNull QMUIProgressBar progressBar, @NonNull TextView tvDesc,
      @NonNull TextView tvNfcHint, @NonNull TextView tvNfcOpen, @NonNull TextView tvNfcState,
      @NonNull TextView tvPbHint) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnBack = btnBack;
    this.ivGuide = ivGuide;
    this.progressBar = progressBar;
    this.tvDesc = tvDesc;
    this.tvNfcHint = tvNfcHint;
    this.tvNfcOpen = tvNfcOpen;
    this.tvNfcState = tvNfcState;
    this.tvPbHint = tvPbHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBusCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so inflate returns the layout root
    // itself rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_add_bus_card, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBusCardBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block; only a full pass reaches the return.
    missingId: {
      id = R.id.ad_container;
      QMUIFrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      QMUIProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_nfc_hint;
      TextView tvNfcHint = rootView.findViewById(id);
      if (tvNfcHint == null) {
        break missingId;
      }

      id = R.id.tv_nfc_open;
      TextView tvNfcOpen = rootView.findViewById(id);
      if (tvNfcOpen == null) {
        break missingId;
      }

      id = R.id.tv_nfc_state;
      TextView tvNfcState = rootView.findViewById(id);
      if (tvNfcState == null) {
        break missingId;
      }

      id = R.id.tv_pb_hint;
      TextView tvPbHint = rootView.findViewById(id);
      if (tvPbHint == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityAddBusCardBinding((ConstraintLayout) rootView, adContainer, btnBack,
          ivGuide, progressBar, tvDesc, tvNfcHint, tvNfcOpen, tvNfcState, tvPbHint);
    }
    // getResourceName gives the package:type/entry form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is StringDecoder.huren's result followed by that resource name.
    throw new NullPointerException(StringDecoder.huren("").concat(missingId));
  }
}
