/*
 * Binds the fragment_stories layout to six typed fields: two Guidelines, a plain View, a
 * FrameLayout, a StoriesProgressBar and a ViewPager2, under a NestedScrollableHost root. Both
 * inflate overloads create the view tree and hand it to bind. bind resolves each child by ID in a
 * fixed order and either builds the binding or throws, so holders of an instance can use every
 * field without null checks.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dravador.app.R;
import com.dravador.stories.consumption.ui.scroll.NestedScrollableHost;
import com.dravador.stories.consumption.widget.StoriesProgressBar;

public final class FragmentStoriesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollableHost rootView;

  @NonNull
  public final Guideline storiesBottomGuide;

  @NonNull
  public final View storiesBoundaryView;

  @NonNull
  public final FrameLayout storiesLoading;

  @NonNull
  public final StoriesProgressBar storiesProgressBar;

  @NonNull
  public final ViewPager2 storiesRecycler;

  @NonNull
  public final Guideline storiesTopGuide;

  /**
   * The constructor is private, so instances come only from bind, after every child has been
   * found.
   */
  private FragmentStoriesBinding(@NonNull NestedScrollableHost rootView,
      @NonNull Guideline storiesBottomGuide, @NonNull View storiesBoundaryView,
      @NonNull FrameLayout storiesLoading, @NonNull StoriesProgressBar storiesProgressBar,
      @NonNull ViewPager2 storiesRecycler, @NonNull Guideline storiesTopGuide) {
    this.rootView = rootView;
    this.storiesBottomGuide = storiesBottomGuide;
    this.storiesBoundaryView = storiesBoundaryView;
    this.storiesLoading = storiesLoading;
    this.storiesProgressBar = storiesProgressBar;
    this.storiesRecycler = storiesRecycler;
    this.storiesTopGuide = storiesTopGuide;
  }

  @Override
  @NonNull
  public NestedScrollableHost getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, and passing parent only lets the root read layout
    // parameters suited to that container. The addView below does the attaching, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoriesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left early by break as soon as a lookup returns null. id keeps the last
    // ID tried, which is the one that failed.
    missingId: {
      id = R.id.stories_bottom_guide;
      Guideline storiesBottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (storiesBottomGuide == null) {
        break missingId;
      }

      id = R.id.stories_boundary_view;
      View storiesBoundaryView = ViewBindings.findChildViewById(rootView, id);
      if (storiesBoundaryView == null) {
        break missingId;
      }

      id = R.id.stories_loading;
      FrameLayout storiesLoading = ViewBindings.findChildViewById(rootView, id);
      if (storiesLoading == null) {
        break missingId;
      }

      id = R.id.stories_progress_bar;
      StoriesProgressBar storiesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (storiesProgressBar == null) {
        break missingId;
      }

      id = R.id.stories_recycler;
      ViewPager2 storiesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (storiesRecycler == null) {
        break missingId;
      }

      id = R.id.stories_top_guide;
      Guideline storiesTopGuide = ViewBindings.findChildViewById(rootView, id);
      if (storiesTopGuide == null) {
        break missingId;
      }

      // The root is cast to NestedScrollableHost, so binding a tree whose root is another view
      // type throws ClassCastException even when every child is present.
      return new FragmentStoriesBinding((NestedScrollableHost) rootView, storiesBottomGuide,
          storiesBoundaryView, storiesLoading, storiesProgressBar, storiesRecycler,
          storiesTopGuide);
    }
    // getResourceName turns the numeric ID into its full resource name so the exception message
    // says which view is missing. For example, a layout without stories_loading passes two
    // lookups, fails on the third, and reports that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
