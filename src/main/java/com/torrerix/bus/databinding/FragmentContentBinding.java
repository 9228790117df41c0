/*
 * View binding for the content layout: holds the root ConstraintLayout, a TabLayout and a
 * ViewPager2. inflate creates the layout without attaching, adds it to the parent if asked, then
 * passes the root to bind. bind finds both views by id or throws NullPointerException naming the
 * first one missing.
 */
package com.torrerix.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torrerix.bus.R;
import com.google.android.material.tabs.TabLayout;

import unnamed.StringDecoder;

public final class FragmentContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabGroup;

  @NonNull
  public final ViewPager2 vpContent;

  private FragmentContentBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabGroup,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.tabGroup = tabGroup;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentBinding bind(@NonNull View rootView) {
    // At a break this still holds the failed id: if vp_content is absent, the tab_group check
    // passes, id is left at R.id.vp_content, and the message names vp_content.
    int id;
    missingId: {
      id = R.id.tab_group;
      TabLayout tabGroup = rootView.findViewById(id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or it throws ClassCastException.
      return new FragmentContentBinding((ConstraintLayout) rootView, tabGroup, vpContent);
    }
    // The resource name comes in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.huren("").concat(missingId));
  }
}
