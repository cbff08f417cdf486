/*
 * Binds a layout whose root is itself a ViewPager2, so the binding's only view field and its root
 * are the same object. inflate builds the tree, and bind casts the root without looking up any
 * children.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dravador.app.R;

public final class FragmentStoriesContainerBinding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  /**
   * Same instance as rootView, because bind passes the one view for both.
   */
  @NonNull
  public final ViewPager2 storyContainerViewPager;

  private FragmentStoriesContainerBinding(@NonNull ViewPager2 rootView,
      @NonNull ViewPager2 storyContainerViewPager) {
    this.rootView = rootView;
    this.storyContainerViewPager = storyContainerViewPager;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoriesContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoriesContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches by hand, so bind receives the ViewPager2 rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_stories_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoriesContainerBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast and be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    ViewPager2 view = (ViewPager2) rootView;

    return new FragmentStoriesContainerBinding(view, view);
  }
}
