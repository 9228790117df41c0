/*
 * Wraps the item_city layout, whose root is a single AppCompatTextView with no children to look
 * up. inflate delegates to bind, which only checks the root and casts it, so getRoot returns the
 * text view itself.
 */
package com.torrerix.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.bus.R;

import unnamed.StringDecoder;

public final class ItemCityBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ItemCityBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException here before the cast. A root of another view type
    // would instead fail with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.huren(""));
    }

    return new ItemCityBinding((AppCompatTextView) rootView);
  }
}
