/*
 * Binds the item_bus_station_list layout: a ConstraintLayout root with two ImageViews, ivBus and
 * ivTag, and station and seat TextViews. The inflate overloads funnel into bind, which locates all
 * four children once and keeps them in final fields. Code updating a row uses those fields
 * directly.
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

public final class ItemBusStationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBus;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvStation;

  @NonNull
  public final TextView tvStationSeat;

  private ItemBusStationListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBus,
      @NonNull ImageView ivTag, @NonNull TextView tvStation, @NonNull TextView tvStationSeat) {
    this.rootView = rootView;
    this.ivBus = ivBus;
    this.ivTag = ivTag;
    this.tvStation = tvStation;
    this.tvStationSeat = tvStationSeat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusStationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusStationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so inflate returns the row itself rather than parent. With
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_bus_station_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusStationListBinding bind(@NonNull View rootView) {
    int id;
    // Order is iv_bus, iv_tag, tv_station, tv_station_seat, and a missing view stops the lookup at
    // once. For example, lacking iv_tag leaves id on R.id.iv_tag, and the remaining two are never
    // searched.
    missingId: {
      id = R.id.iv_bus;
      ImageView ivBus = rootView.findViewById(id);
      if (ivBus == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_station;
      TextView tvStation = rootView.findViewById(id);
      if (tvStation == null) {
        break missingId;
      }

      id = R.id.tv_station_seat;
      TextView tvStationSeat = rootView.findViewById(id);
      if (tvStationSeat == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ItemBusStationListBinding((ConstraintLayout) rootView, ivBus, ivTag, tvStation,
          tvStationSeat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.huren("").concat(missingId));
  }
}
