/*
 * Holds typed references to the fifteen child views of the fragment_bus_route layout, among them a
 * RecyclerView, a plain View and a plain TextView. The inflate overloads inflate the layout and
 * pass its root to bind. bind resolves each child by id in declaration order, throws naming the
 * first one missing, and otherwise builds the binding through the private constructor. getRoot
 * returns the root that bind was given, so the root and the fields all come from one view tree.
 */
package com.torrerix.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.bus.R;

import unnamed.StringDecoder;

public final class FragmentBusRouteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final AppCompatImageView ivRefresh;

  @NonNull
  public final AppCompatImageView ivTopBg;

  @NonNull
  public final RecyclerView rvBug;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvCollect;

  @NonNull
  public final AppCompatTextView tvLine;

  @NonNull
  public final AppCompatTextView tvLocationHint;

  @NonNull
  public final AppCompatTextView tvLocationOpen;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final AppCompatTextView tvRefresh;

  @NonNull
  public final AppCompatTextView tvSearchTip;

  @NonNull
  public final AppCompatTextView tvSearchTitle;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentBusRouteBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull AppCompatImageView ivRefresh, @NonNull AppCompatImageView ivTopBg,
      @NonNull RecyclerView rvBug, @NonNull AppCompatTextView tvCity,
      @NonNull AppCompatTextView tvCollect, @NonNull AppCompatTextView tvLine,
      @NonNull AppCompatTextView tvLocationHint, @NonNull AppCompatTextView tvLocationOpen,
      @NonNull TextView tvPermission, @NonNull AppCompatTextView tvRefresh,
      @NonNull AppCompatTextView tvSearchTip, @NonNull AppCompatTextView tvSearchTitle,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivRefresh = ivRefresh;
    this.ivTopBg = ivTopBg;
    this.rvBug = rvBug;
    this.tvCity = tvCity;
    this.tvCollect = tvCollect;
    this.tvLine = tvLine;
    this.tvLocationHint = tvLocationHint;
    this.tvLocationOpen = tvLocationOpen;
    this.tvPermission = tvPermission;
    this.tvRefresh = tvRefresh;
    this.tvSearchTip = tvSearchTip;
    this.tvSearchTitle = tvSearchTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // This gives no parent, so the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater returns the parent when attachToRoot is true, so false is passed to get the
    // layout's root back. attachToParent is honoured separately below, and parent must then be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_bus_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusRouteBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns fifteen null checks into one shared exit. Any missing view jumps
    // past the return, carrying its own id in id.
    missingId: {
      // id is set before each search because the code after the block reads it. Assigning it
      // afterwards would report the wrong view.
      id = R.id.bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      AppCompatImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      AppCompatImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.rv_bug;
      // The generic findViewById infers RecyclerView from the assignment. A view of another class
      // at rv_bug would fail with ClassCastException, not reach the null check.
      RecyclerView rvBug = rootView.findViewById(id);
      if (rvBug == null) {
        break missingId;
      }

      id = R.id.tv_city;
      AppCompatTextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      AppCompatTextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_line;
      AppCompatTextView tvLine = rootView.findViewById(id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_location_hint;
      AppCompatTextView tvLocationHint = rootView.findViewById(id);
      if (tvLocationHint == null) {
        break missingId;
      }

      id = R.id.tv_location_open;
      AppCompatTextView tvLocationOpen = rootView.findViewById(id);
      if (tvLocationOpen == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      // The lookup is typed as TextView to match the field, so any TextView subclass with this id
      // is accepted.
      TextView tvPermission = rootView.findViewById(id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      AppCompatTextView tvRefresh = rootView.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_search_tip;
      AppCompatTextView tvSearchTip = rootView.findViewById(id);
      if (tvSearchTip == null) {
        break missingId;
      }

      id = R.id.tv_search_title;
      AppCompatTextView tvSearchTitle = rootView.findViewById(id);
      if (tvSearchTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This runs only when all fifteen lookups succeeded. The cast requires the root to be a
      // ConstraintLayout, or ClassCastException is thrown.
      return new FragmentBusRouteBinding((ConstraintLayout) rootView, bg, ivRefresh, ivTopBg,
          rvBug, tvCity, tvCollect, tvLine, tvLocationHint, tvLocationOpen, tvPermission, tvRefresh,
          tvSearchTip, tvSearchTitle, tvSubTitle, tvTitle);
    }
    // getResourceName resolves the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
