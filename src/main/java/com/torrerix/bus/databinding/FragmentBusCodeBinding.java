/*
 * Binds the thirteen child views of the fragment_bus_code layout, including a nested
 * ConstraintLayout and a LinearLayoutCompat, to public final fields. inflate creates the layout
 * from an inflater and delegates to bind. bind can also be called directly on a view tree that was
 * inflated elsewhere. bind checks the children in field order and throws on the first one it
 * cannot find, so a binding is only ever built with every reference non-null.
 */
package com.torrerix.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.bus.R;

import unnamed.StringDecoder;

public final class FragmentBusCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cardBg;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final AppCompatImageView ivCard;

  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final LinearLayoutCompat llTab;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvNfc;

  @NonNull
  public final AppCompatTextView tvNfcAdd;

  @NonNull
  public final AppCompatTextView tvNfcState;

  @NonNull
  public final AppCompatTextView tvOpen;

  @NonNull
  public final AppCompatTextView tvTabAli;

  @NonNull
  public final AppCompatTextView tvTabVx;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentBusCodeBinding(@NonNull ConstraintLayout rootView, @NonNull View cardBg,
      @NonNull ConstraintLayout clCard, @NonNull AppCompatImageView ivCard,
      @NonNull AppCompatImageView ivImg, @NonNull LinearLayoutCompat llTab,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvNfc,
      @NonNull AppCompatTextView tvNfcAdd, @NonNull AppCompatTextView tvNfcState,
      @NonNull AppCompatTextView tvOpen, @NonNull AppCompatTextView tvTabAli,
      @NonNull AppCompatTextView tvTabVx, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cardBg = cardBg;
    this.clCard = clCard;
    this.ivCard = ivCard;
    this.ivImg = ivImg;
    this.llTab = llTab;
    this.tvDesc = tvDesc;
    this.tvNfc = tvNfc;
    this.tvNfcAdd = tvNfcAdd;
    this.tvNfcState = tvNfcState;
    this.tvOpen = tvOpen;
    this.tvTabAli = tvTabAli;
    this.tvTabVx = tvTabVx;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent is null and attachment is off, so the root is created without container layout params
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed for attachToRoot so the call returns the layout's own root rather than
    // parent. When the flag asks for it, the root is added to parent afterwards, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_bus_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusCodeBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block and skips the constructor. id still holds
    // the last id tried, which is the first one missing, e.g. if tv_nfc is absent, card_bg through
    // tv_desc matched and the message names tv_nfc.
    missingId: {
      id = R.id.card_bg;
      View cardBg = rootView.findViewById(id);
      if (cardBg == null) {
        break missingId;
      }

      id = R.id.cl_card;
      // findViewById searches the whole subtree, so this match may be the root itself if the root
      // carries this id, or a nested descendant.
      ConstraintLayout clCard = rootView.findViewById(id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.iv_card;
      AppCompatImageView ivCard = rootView.findViewById(id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_img;
      AppCompatImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayoutCompat llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_nfc;
      AppCompatTextView tvNfc = rootView.findViewById(id);
      if (tvNfc == null) {
        break missingId;
      }

      id = R.id.tv_nfc_add;
      AppCompatTextView tvNfcAdd = rootView.findViewById(id);
      if (tvNfcAdd == null) {
        break missingId;
      }

      id = R.id.tv_nfc_state;
      AppCompatTextView tvNfcState = rootView.findViewById(id);
      if (tvNfcState == null) {
        break missingId;
      }

      id = R.id.tv_open;
      AppCompatTextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_tab_ali;
      AppCompatTextView tvTabAli = rootView.findViewById(id);
      if (tvTabAli == null) {
        break missingId;
      }

      id = R.id.tv_tab_vx;
      AppCompatTextView tvTabVx = rootView.findViewById(id);
      if (tvTabVx == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all
      // thirteen lookups have succeeded.
      return new FragmentBusCodeBinding((ConstraintLayout) rootView, cardBg, clCard, ivCard, ivImg,
          llTab, tvDesc, tvNfc, tvNfcAdd, tvNfcState, tvOpen, tvTabAli, tvTabVx, tvTitle);
    }
    // The numeric id is converted to its full package:type/entry resource name so that the failure
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
