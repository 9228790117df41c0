/*
 * Gives typed access to the six child views of the fragment_bus_code_2 layout. Both inflate
 * overloads build the layout and pass its root to bind. bind looks up each child by id, stops at
 * the first one that is absent, and hands the rest to the private constructor. Every field is
 * final and set once, so a binding reflects the view tree as it stood when bind ran.
 */
package com.torrerix.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.bus.R;

import unnamed.StringDecoder;

public final class FragmentBusCode2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnApplyCode;

  @NonNull
  public final AppCompatTextView btnNfcCard;

  @NonNull
  public final AppCompatTextView btnWeixinCode;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final AppCompatTextView tvBus;

  @NonNull
  public final AppCompatTextView tvBusHint;

  private FragmentBusCode2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnApplyCode, @NonNull AppCompatTextView btnNfcCard,
      @NonNull AppCompatTextView btnWeixinCode, @NonNull FrameLayout flContent,
      @NonNull AppCompatTextView tvBus, @NonNull AppCompatTextView tvBusHint) {
    this.rootView = rootView;
    this.btnApplyCode = btnApplyCode;
    this.btnNfcCard = btnNfcCard;
    this.btnWeixinCode = btnWeixinCode;
    this.flContent = flContent;
    this.tvBus = tvBus;
    this.tvBusHint = tvBusHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusCode2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusCode2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent
    // rather than the new root. The parent still supplies layout params, and attaching is done by
    // hand below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_bus_code_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusCode2Binding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the first missing view's id,
    // and the exception names that view.
    missingId: {
      id = R.id.btn_apply_code;
      AppCompatTextView btnApplyCode = rootView.findViewById(id);
      if (btnApplyCode == null) {
        break missingId;
      }

      id = R.id.btn_nfc_card;
      AppCompatTextView btnNfcCard = rootView.findViewById(id);
      if (btnNfcCard == null) {
        break missingId;
      }

      id = R.id.btn_weixin_code;
      AppCompatTextView btnWeixinCode = rootView.findViewById(id);
      if (btnWeixinCode == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.tv_bus;
      AppCompatTextView tvBus = rootView.findViewById(id);
      if (tvBus == null) {
        break missingId;
      }

      id = R.id.tv_bus_hint;
      AppCompatTextView tvBusHint = rootView.findViewById(id);
      if (tvBusHint == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a ConstraintLayout; any other root
      // class throws ClassCastException here.
      return new FragmentBusCode2Binding((ConstraintLayout) rootView, btnApplyCode, btnNfcCard,
          btnWeixinCode, flContent, tvBus, tvBusHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
