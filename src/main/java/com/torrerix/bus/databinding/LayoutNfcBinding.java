/*
 * Binds the layout_nfc layout, a ConstraintLayout root with nine named children: a card background
 * view, a card container and image, an empty-state container, a RecyclerView and four text views.
 * inflate builds the layout, optionally attaches it, and hands the root to bind, which looks up
 * all nine children in a fixed order. The lookup stops at the first absent child and throws with
 * its resource name, so a returned binding has every field non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.bus.R;

import unnamed.StringDecoder;

public final class LayoutNfcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers need a cast to reach any subclass methods.
   */
  @NonNull
  public final View cardBg;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final LinearLayoutCompat emptyView;

  @NonNull
  public final AppCompatImageView ivCard;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvNfc;

  @NonNull
  public final AppCompatTextView tvNfcAdd;

  @NonNull
  public final AppCompatTextView tvNfcState;

  private LayoutNfcBinding(@NonNull ConstraintLayout rootView, @NonNull View cardBg,
      @NonNull ConstraintLayout clCard, @NonNull LinearLayoutCompat emptyView,
      @NonNull AppCompatImageView ivCard, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvNfc,
      @NonNull AppCompatTextView tvNfcAdd, @NonNull AppCompatTextView tvNfcState) {
    this.rootView = rootView;
    this.cardBg = cardBg;
    this.clCard = clCard;
    this.emptyView = emptyView;
    this.ivCard = ivCard;
    this.recyclerView = recyclerView;
    this.tvDesc = tvDesc;
    this.tvNfc = tvNfc;
    this.tvNfcAdd = tvNfcAdd;
    this.tvNfcState = tvNfcState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNfcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root, while the parent still supplies
    // layout params; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_nfc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNfcBinding bind(@NonNull View rootView) {
    // Look up each child view; the first missing id is reported below.
    int id;
    // Ids are tried in declaration order; e.g. with card_bg, cl_card and empty_view present but
    // iv_card missing, the break happens with id equal to R.id.iv_card, and only that name appears
    // in the message even if later children are also absent.
    missingId: {
      id = R.id.card_bg;
      View cardBg = rootView.findViewById(id);
      if (cardBg == null) {
        break missingId;
      }

      id = R.id.cl_card;
      ConstraintLayout clCard = rootView.findViewById(id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayoutCompat emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_card;
      AppCompatImageView ivCard = rootView.findViewById(id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      // Each lookup result is typed by its assignment, so a child whose actual class differs, such
      // as a view under recyclerView that is not a RecyclerView, fails with ClassCastException
      // before this point.
      return new LayoutNfcBinding((ConstraintLayout) rootView, cardBg, clCard, emptyView, ivCard,
          recyclerView, tvDesc, tvNfc, tvNfcAdd, tvNfcState);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.huren("").concat(missingId));
  }
}
