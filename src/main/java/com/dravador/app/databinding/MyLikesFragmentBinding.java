/*
 * Wraps the view tree inflated from R.layout.my_likes_fragment in an object whose final fields
 * point straight at nine of its views, so callers avoid repeated lookups. Both inflate methods
 * funnel into bind, which checks every required child by id in a fixed order and either builds the
 * binding or throws. The private constructor is reached only from bind. getRoot hands back the
 * CoordinatorLayout at the top of the tree, which is also exposed as coordinatorLayout.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dravador.app.R;
import com.dravador.ui.customviews.ListingsFilterWidget;
import com.dravador.ui.customviews.PMRecyclerView;

public final class MyLikesFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, because bind takes it from a cast of the root rather than from a
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView emptyFirstBody;

  @NonNull
  public final TextView emptyFirstTitle;

  @NonNull
  public final ListingsFilterWidget filterWidget;

  @NonNull
  public final PMRecyclerView likedListingsListView;

  @NonNull
  public final TextView myViewsEmpty;

  @NonNull
  public final RelativeLayout myViewsEmptyFirst;

  @NonNull
  public final ImageView pinkHeartImage;

  @NonNull
  public final AppBarLayout poshboxAppbarLayout;

  private MyLikesFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView emptyFirstBody,
      @NonNull TextView emptyFirstTitle, @NonNull ListingsFilterWidget filterWidget,
      @NonNull PMRecyclerView likedListingsListView, @NonNull TextView myViewsEmpty,
      @NonNull RelativeLayout myViewsEmptyFirst, @NonNull ImageView pinkHeartImage,
      @NonNull AppBarLayout poshboxAppbarLayout) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyFirstBody = emptyFirstBody;
    this.emptyFirstTitle = emptyFirstTitle;
    this.filterWidget = filterWidget;
    this.likedListingsListView = likedListingsListView;
    this.myViewsEmpty = myViewsEmpty;
    this.myViewsEmptyFirst = myViewsEmptyFirst;
    this.pinkHeartImage = pinkHeartImage;
    this.poshboxAppbarLayout = poshboxAppbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyLikesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyLikesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and parent only supplies layout params. Attaching is done by
    // hand below, so a true attachToParent needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.my_likes_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyLikesFragmentBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root of any other type fails with ClassCastException
    // before a missing-view check can run.
    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
    int id;
    // Each step stores the id before searching, so a break leaves id naming the view that was not
    // found. Checks run top to bottom and stop at the first gap: if both filterWidget and
    // pinkHeartImage were absent, only filterWidget would be reported.
    missingId: {
      id = R.id.empty_first_body;
      TextView emptyFirstBody = ViewBindings.findChildViewById(rootView, id);
      if (emptyFirstBody == null) {
        break missingId;
      }

      id = R.id.empty_first_title;
      TextView emptyFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyFirstTitle == null) {
        break missingId;
      }

      id = R.id.filterWidget;
      ListingsFilterWidget filterWidget = ViewBindings.findChildViewById(rootView, id);
      if (filterWidget == null) {
        break missingId;
      }

      id = R.id.likedListingsListView;
      PMRecyclerView likedListingsListView = ViewBindings.findChildViewById(rootView, id);
      if (likedListingsListView == null) {
        break missingId;
      }

      id = R.id.my_views_empty;
      TextView myViewsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (myViewsEmpty == null) {
        break missingId;
      }

      id = R.id.my_views_empty_first;
      RelativeLayout myViewsEmptyFirst = ViewBindings.findChildViewById(rootView, id);
      if (myViewsEmptyFirst == null) {
        break missingId;
      }

      id = R.id.pinkHeartImage;
      ImageView pinkHeartImage = ViewBindings.findChildViewById(rootView, id);
      if (pinkHeartImage == null) {
        break missingId;
      }

      id = R.id.poshbox_appbar_layout;
      AppBarLayout poshboxAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (poshboxAppbarLayout == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed, so every public field of the result is
      // non-null, matching the NonNull annotations.
      return new MyLikesFragmentBinding((CoordinatorLayout) rootView, coordinatorLayout,
          emptyFirstBody, emptyFirstTitle, filterWidget, likedListingsListView, myViewsEmpty,
          myViewsEmptyFirst, pinkHeartImage, poshboxAppbarLayout);
    }
    // Turns the numeric id into its full resource name, such as
    // "com.dravador.app:id/filterWidget", so the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
