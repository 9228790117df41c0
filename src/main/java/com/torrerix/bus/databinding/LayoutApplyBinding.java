/*
 * Binds the layout_apply layout: a LinearLayoutCompat root with one text view, btnOpenCode, found
 * by the id btn_open_code. Callers inflate the layout through the inflate overloads or hand an
 * existing view to bind. Every returned binding has both fields set, because bind throws when the
 * child is missing.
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

public final class LayoutApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnOpenCode;

  private LayoutApplyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnOpenCode) {
    this.rootView = rootView;
    this.btnOpenCode = btnOpenCode;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item root, not the parent, is returned because attach is false here; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutApplyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_open_code;
      AppCompatTextView btnOpenCode = rootView.findViewById(id);
      if (btnOpenCode == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new LayoutApplyBinding((LinearLayoutCompat) rootView, btnOpenCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.huren("").concat(missingId));
  }
}
