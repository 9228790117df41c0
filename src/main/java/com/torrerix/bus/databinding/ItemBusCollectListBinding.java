/*
 * Holds direct references to the views of the item_bus_collect_list layout: a LinearLayout root
 * with two delete TextViews, a content LinearLayout and two route TextViews. Both inflate methods
 * end in bind, which looks each child up once and stores it in a final field. Callers then reach
 * the views through those fields without further findViewById calls.
 */
package com.torrerix.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.bus.R;

import unnamed.StringDecoder;

public final class ItemBusCollectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnDelete2;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView tvRouteDes;

  @NonNull
  public final TextView tvRouteName;

  private ItemBusCollectListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDelete,
      @NonNull TextView btnDelete2, @NonNull LinearLayout content, @NonNull TextView tvRouteDes,
      @NonNull TextView tvRouteName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnDelete2 = btnDelete2;
    this.content = content;
    this.tvRouteDes = tvRouteDes;
    this.tvRouteName = tvRouteName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusCollectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply layout params, and the view
    // is added separately below. So attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_bus_collect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusCollectListBinding bind(@NonNull View rootView) {
    int id;
    // Children are looked up in field order, and the first missing one breaks out with id still
    // holding its resource id. For example, if btn_delete is found but btn_delete_2 is not, the
    // exception message ends with btn_delete_2's resource name.
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_delete_2;
      TextView btnDelete2 = rootView.findViewById(id);
      if (btnDelete2 == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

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

      // Assumes the layout's root is itself a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ItemBusCollectListBinding((LinearLayout) rootView, btnDelete, btnDelete2, content,
          tvRouteDes, tvRouteName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.huren("").concat(missingId));
  }
}
