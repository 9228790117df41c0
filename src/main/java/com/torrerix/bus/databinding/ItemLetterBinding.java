/*
 * Binds the item_letter layout, whose FrameLayout root doubles as the flCity field and holds one
 * text view, tvCity. inflate builds the layout and passes it to bind, which throws an exception
 * naming tv_city if that child is missing.
 */
package com.torrerix.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.bus.R;

import unnamed.StringDecoder;

public final class ItemLetterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flCity;

  @NonNull
  public final AppCompatTextView tvCity;

  private ItemLetterBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flCity,
      @NonNull AppCompatTextView tvCity) {
    this.rootView = rootView;
    this.flCity = flCity;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false returns the item root while still applying the parent's
    // layout params; a true attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLetterBinding bind(@NonNull View rootView) {
    // The root view itself is the city frame.
    FrameLayout flCity = (FrameLayout) rootView;

    int id;
    // A missing tv_city breaks to the throw with id still set to it, so the message ends with that
    // resource name.
    missingId: {
      id = R.id.tv_city;
      AppCompatTextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      return new ItemLetterBinding((FrameLayout) rootView, flCity, tvCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.huren("").concat(missingId));
  }
}
