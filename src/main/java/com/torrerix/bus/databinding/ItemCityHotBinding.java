/*
 * Binds the item_city_hot layout: a LinearLayoutCompat root with six AppCompatTextViews, tvHot1
 * through tvHot6. bind resolves all six once, and setClick then fans a single listener out to them
 * and remembers it. One handler thus serves every entry and receives the clicked view. bind does
 * not apply any listener, so a fresh binding has none until setClick runs.
 */
package com.torrerix.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.torrerix.bus.R;

import unnamed.StringDecoder;

public final class ItemCityHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvHot1;

  @NonNull
  public final AppCompatTextView tvHot2;

  @NonNull
  public final AppCompatTextView tvHot3;

  @NonNull
  public final AppCompatTextView tvHot4;

  @NonNull
  public final AppCompatTextView tvHot5;

  @NonNull
  public final AppCompatTextView tvHot6;

  /**
   * Starts null, and only setClick changes it; getClick returns this stored value without reading
   * the views.
   */
  @Nullable
  private View.OnClickListener click;

  private ItemCityHotBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvHot1, @NonNull AppCompatTextView tvHot2,
      @NonNull AppCompatTextView tvHot3, @NonNull AppCompatTextView tvHot4,
      @NonNull AppCompatTextView tvHot5, @NonNull AppCompatTextView tvHot6) {
    this.rootView = rootView;
    this.tvHot1 = tvHot1;
    this.tvHot2 = tvHot2;
    this.tvHot3 = tvHot3;
    this.tvHot4 = tvHot4;
    this.tvHot5 = tvHot5;
    this.tvHot6 = tvHot6;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @Nullable
  public View.OnClickListener getClick() {
    return click;
  }

  /** Sets the listener on every hot-city view. */
  public void setClick(@Nullable View.OnClickListener click) {
    // A non-null listener also makes each view clickable. Passing null removes the listeners from
    // all six views and clears the stored value.
    this.click = click;
    tvHot1.setOnClickListener(click);
    tvHot2.setOnClickListener(click);
    tvHot3.setOnClickListener(click);
    tvHot4.setOnClickListener(click);
    tvHot5.setOnClickListener(click);
    tvHot6.setOnClickListener(click);
  }

  @NonNull
  public static ItemCityHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the row root, not parent. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_city_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityHotBinding bind(@NonNull View rootView) {
    int id;
    // The six ids are checked in order, tv_hot_1 to tv_hot_6. For example, if only tv_hot_4 is
    // missing, three views are found, the break fires with id set to R.id.tv_hot_4, and that name
    // ends the exception message.
    missingId: {
      id = R.id.tv_hot_1;
      AppCompatTextView tvHot1 = rootView.findViewById(id);
      if (tvHot1 == null) {
        break missingId;
      }

      id = R.id.tv_hot_2;
      AppCompatTextView tvHot2 = rootView.findViewById(id);
      if (tvHot2 == null) {
        break missingId;
      }

      id = R.id.tv_hot_3;
      AppCompatTextView tvHot3 = rootView.findViewById(id);
      if (tvHot3 == null) {
        break missingId;
      }

      id = R.id.tv_hot_4;
      AppCompatTextView tvHot4 = rootView.findViewById(id);
      if (tvHot4 == null) {
        break missingId;
      }

      id = R.id.tv_hot_5;
      AppCompatTextView tvHot5 = rootView.findViewById(id);
      if (tvHot5 == null) {
        break missingId;
      }

      id = R.id.tv_hot_6;
      AppCompatTextView tvHot6 = rootView.findViewById(id);
      if (tvHot6 == null) {
        break missingId;
      }

      return new ItemCityHotBinding((LinearLayoutCompat) rootView, tvHot1, tvHot2, tvHot3, tvHot4,
          tvHot5, tvHot6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.huren("").concat(missingId));
  }
}
