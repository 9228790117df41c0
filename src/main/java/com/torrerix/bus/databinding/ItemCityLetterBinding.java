/*
 * Wraps the item_city_letter layout, whose only view is its root, a TextView. With no children to
 * find, bind just checks and casts the root, and getRoot gives callers that TextView.
 */
package com.torrerix.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.bus.R;

import unnamed.StringDecoder;

public final class ItemCityLetterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemCityLetterBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the TextView itself. With attachToParent true, the caller must supply
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_city_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityLetterBinding bind(@NonNull View rootView) {
    // A null root throws here; a non-TextView root throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.huren(""));
    }

    return new ItemCityLetterBinding((TextView) rootView);
  }
}
