/*
 * Binds the city selection layout to a holder of ten typed child views under a ConstraintLayout
 * root: a back button, a search edit field and a search text view, three LinearLayoutCompat
 * containers, three RecyclerViews and a pinyin text view. Both inflate overloads pass the inflated
 * root to bind, which checks the ids one at a time and stops at the first that is absent.
 * Construction happens only after all ten lookups succeed, so a holder never carries a null field.
 * Callers reach the root through getRoot, since rootView itself is private.
 */
package com.torrerix.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.bus.R;

import unnamed.StringDecoder;

public final class ActivitySelectCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final LinearLayoutCompat llCityList;

  @NonNull
  public final LinearLayoutCompat llEmpty;

  @NonNull
  public final LinearLayoutCompat llPinyinCity;

  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final RecyclerView rvLetter;

  @NonNull
  public final RecyclerView rvLetterToCity;

  @NonNull
  public final AppCompatTextView tvPinyin;

  @NonNull
  public final AppCompatTextView tvSearch;

  /**
   * Private, so bind is the only way to create an instance, and it has already checked every view
   * argument for null.
   */
  private ActivitySelectCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatEditText etSearch,
      @NonNull LinearLayoutCompat llCityList, @NonNull LinearLayoutCompat llEmpty,
      @NonNull LinearLayoutCompat llPinyinCity, @NonNull RecyclerView rvCity,
      @NonNull RecyclerView rvLetter, @NonNull RecyclerView rvLetterToCity,
      @NonNull AppCompatTextView tvPinyin, @NonNull AppCompatTextView tvSearch) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.etSearch = etSearch;
    this.llCityList = llCityList;
    this.llEmpty = llEmpty;
    this.llPinyinCity = llPinyinCity;
    this.rvCity = rvCity;
    this.rvLetter = rvLetter;
    this.rvLetterToCity = rvLetterToCity;
    this.tvPinyin = tvPinyin;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates without a parent, leaving the root detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; when attachToParent is true the root is added to
    // parent afterwards, before bind runs, so bind sees the same tree either way.
    View root = inflater.inflate(R.layout.activity_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed findViewById breaks out of this block with id holding the id just tried. This
    // skips the remaining lookups and the constructor and falls through to the error path.
    missingId: {
      id = R.id.btn_back;
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.et_search;
      AppCompatEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_city_list;
      LinearLayoutCompat llCityList = rootView.findViewById(id);
      if (llCityList == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayoutCompat llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_pinyin_city;
      LinearLayoutCompat llPinyinCity = rootView.findViewById(id);
      if (llPinyinCity == null) {
        break missingId;
      }

      id = R.id.rv_city;
      RecyclerView rvCity = rootView.findViewById(id);
      if (rvCity == null) {
        break missingId;
      }

      id = R.id.rv_letter;
      RecyclerView rvLetter = rootView.findViewById(id);
      if (rvLetter == null) {
        break missingId;
      }

      id = R.id.rv_letter_to_city;
      RecyclerView rvLetterToCity = rootView.findViewById(id);
      if (rvLetterToCity == null) {
        break missingId;
      }

      id = R.id.tv_pinyin;
      AppCompatTextView tvPinyin = rootView.findViewById(id);
      if (tvPinyin == null) {
        break missingId;
      }

      id = R.id.tv_search;
      AppCompatTextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views; the root is cast to
      // ConstraintLayout, which throws ClassCastException if the layout's root has another type.
      return new ActivitySelectCityBinding((ConstraintLayout) rootView, btnBack, etSearch,
          llCityList, llEmpty, llPinyinCity, rvCity, rvLetter, rvLetterToCity, tvPinyin, tvSearch);
    }
    // Turns the id left by the break into its full resource name and throws it inside a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
