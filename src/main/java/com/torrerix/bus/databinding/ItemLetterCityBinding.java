/*
 * Binds the item_letter_city layout, whose root is itself a single AppCompatTextView with no
 * children to look up, so the binding holds only that root. inflate creates the view and hands it
 * to bind.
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

public final class ItemLetterCityBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ItemLetterCityBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLetterCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLetterCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_letter_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLetterCityBinding bind(@NonNull View rootView) {
    // A null view is rejected here with a NullPointerException before the cast; a non-null view
    // that is not an AppCompatTextView fails at the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.huren(""));
    }

    return new ItemLetterCityBinding((AppCompatTextView) rootView);
  }
}
