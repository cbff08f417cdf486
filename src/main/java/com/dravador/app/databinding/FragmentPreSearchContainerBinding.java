/*
 * Binds the pre-search container layout, a LinearLayout holding a ViewPager2 and a TabLayout, to
 * typed fields. Callers either inflate the layout through one of the inflate overloads or pass an
 * already inflated root to bind. Both paths end in bind, which finds each child by ID and builds
 * the holder. The holder keeps nothing but the final view references, so it stays valid only as
 * long as that view tree does.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dravador.app.R;

public final class FragmentPreSearchContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 preSearchViewPager;

  @NonNull
  public final TabLayout tabs;

  private FragmentPreSearchContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 preSearchViewPager, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.preSearchViewPager = preSearchViewPager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreSearchContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container; use the
    // three-argument form when the view will be placed in one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreSearchContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params, while
    // attaching stays a separate, explicit step below.
    View root = inflater.inflate(R.layout.fragment_pre_search_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreSearchContainerBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.pre_search_viewPager;
      ViewPager2 preSearchViewPager = ViewBindings.findChildViewById(rootView, id);
      if (preSearchViewPager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top element is another type fails here
      // with ClassCastException rather than with the missing-ID error.
      return new FragmentPreSearchContainerBinding((LinearLayout) rootView, preSearchViewPager,
          tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
