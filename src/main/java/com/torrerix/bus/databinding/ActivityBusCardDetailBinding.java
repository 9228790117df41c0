/*
 * View binding for the bus-card detail layout: holds the root ConstraintLayout and thirteen child
 * views looked up by id. Both inflate overloads end in bind, which checks every id in a fixed
 * order and stores the views in final fields. The first id not found stops the lookup, and bind
 * throws NullPointerException carrying that id's resource name, so no binding is ever built with a
 * missing view. Callers reach the root only through getRoot.
 */
package com.torrerix.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.bus.R;

import unnamed.StringDecoder;

public final class ActivityBusCardDetailBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like each public field, non-null after a successful bind.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvImg;

  @NonNull
  public final TextView tvMoneyValue;

  @NonNull
  public final TextView tvNameValue;

  @NonNull
  public final TextView tvNumValue;

  @NonNull
  public final TextView tvTimeValue;

  @NonNull
  public final TextView tvUse;

  @NonNull
  public final TextView tvUseTip;

  private ActivityBusCardDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView ivCard, @NonNull ImageView ivHelp,
      @NonNull ImageView ivImg, @NonNull TextView tvDelete, @NonNull TextView tvHelp,
      @NonNull TextView tvImg, @NonNull TextView tvMoneyValue, @NonNull TextView tvNameValue,
      @NonNull TextView tvNumValue, @NonNull TextView tvTimeValue, @NonNull TextView tvUse,
      @NonNull TextView tvUseTip) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivCard = ivCard;
    this.ivHelp = ivHelp;
    this.ivImg = ivImg;
    this.tvDelete = tvDelete;
    this.tvHelp = tvHelp;
    this.tvImg = tvImg;
    this.tvMoneyValue = tvMoneyValue;
    this.tvNameValue = tvNameValue;
    this.tvNumValue = tvNumValue;
    this.tvTimeValue = tvTimeValue;
    this.tvUse = tvUse;
    this.tvUseTip = tvUseTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout without a parent, so the root's XML layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; attaching
    // is done by hand just below.
    View root = inflater.inflate(R.layout.activity_bus_card_detail, parent, false);
    if (attachToParent) {
      // Calling with a null parent and attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusCardDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so at a break it still holds the id that failed.
    int id;
    // Every break jumps past the constructor call straight to the exception.
    missingId: {
      // Ids are checked in this fixed order, so when several are missing the message names the
      // earliest: if tv_help and tv_use are both absent, the break at tv_help leaves id as
      // R.id.tv_help, and the exception names tv_help.
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = rootView.findViewById(id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = rootView.findViewById(id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_img;
      TextView tvImg = rootView.findViewById(id);
      if (tvImg == null) {
        break missingId;
      }

      id = R.id.tv_money_value;
      TextView tvMoneyValue = rootView.findViewById(id);
      if (tvMoneyValue == null) {
        break missingId;
      }

      id = R.id.tv_name_value;
      TextView tvNameValue = rootView.findViewById(id);
      if (tvNameValue == null) {
        break missingId;
      }

      id = R.id.tv_num_value;
      TextView tvNumValue = rootView.findViewById(id);
      if (tvNumValue == null) {
        break missingId;
      }

      id = R.id.tv_time_value;
      TextView tvTimeValue = rootView.findViewById(id);
      if (tvTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = rootView.findViewById(id);
      if (tvUse == null) {
        break missingId;
      }

      id = R.id.tv_use_tip;
      TextView tvUseTip = rootView.findViewById(id);
      if (tvUseTip == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ActivityBusCardDetailBinding((ConstraintLayout) rootView, btnBack, ivCard, ivHelp,
          ivImg, tvDelete, tvHelp, tvImg, tvMoneyValue, tvNameValue, tvNumValue, tvTimeValue, tvUse,
          tvUseTip);
    }
    // Gives the package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins StringDecoder.huren's result with that resource name.
    throw new NullPointerException(StringDecoder.huren("").concat(missingId));
  }
}
