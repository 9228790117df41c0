/*
 * Binds the item_bus_search_list layout: a ConstraintLayout root with route name and route
 * description TextViews. Each inflate path ends in bind, which resolves the two children once and
 * stores them. List code then reads them from the fields rather than searching the tree again.
 */
package com.torrerix.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.bus.R;

import unnamed.StringDecoder;

public final class ItemBusSearchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRouteDes;

  @NonNull
  public final TextView tvRouteName;

  private ItemBusSearchListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvRouteDes,
      @NonNull TextView tvRouteName) {
    this.rootView = rootView;
    this.tvRouteDes = tvRouteDes;
    this.tvRouteName = tvRouteName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; adding is done separately and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bus_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusSearchListBinding bind(@NonNull View rootView) {
    int id;
    // tv_route_des is checked before tv_route_name. Whichever is missing first stops the search
    // with id pointing at it, and only that name appears in the exception.
    missingId: {
      id = R.id.tv_route_des;
      TextView tvRouteDes = rootView.findViewById(id);
      if (tvRouteDes == null) {
        break missingId;
      }

      id = R.id.tv_route_name;
      TextView tvRouteName = rootView.findViewById(id);
      if (tvRouteName == null) {
        break missingId;
      }

      // Casting assumes a ConstraintLayout root.
      return new ItemBusSearchListBinding((ConstraintLayout) rootView, tvRouteDes, tvRouteName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.huren("").concat(missingId));
  }
}
