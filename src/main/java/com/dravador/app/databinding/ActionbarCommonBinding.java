/*
 * Gives typed access to the views of the actionbar_common layout. Either inflate overload creates
 * the tree from R.layout.actionbar_common and passes the root to bind. bind resolves each required
 * child by id in a fixed order and stops with an exception at the first one it cannot find. The
 * private constructor stores the found views, and getRoot returns the tree's top view for the
 * caller to display or attach.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMTextView;

public final class ActionbarCommonBinding implements ViewBinding {
  /**
   * Holds the root given to bind, cast to RelativeLayout; getRoot hands it out unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout actionbarActionButtonLayout;

  /**
   * Filled with the root view itself rather than by an id lookup, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout actionbarCommonLayout;

  @NonNull
  public final FrameLayout actionbarSearchButtonLayout;

  @NonNull
  public final FrameLayout actionbarTitleLayout;

  @NonNull
  public final ImageButton customButton;

  @NonNull
  public final PMButton filterButton;

  @NonNull
  public final PMTextView lastVisitedTextView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final PMButton nextButton;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final PMTextView titleTextView;

  /**
   * Only bind calls this constructor, after checking every argument for null, so each public field
   * is set exactly once to a found view.
   */
  private ActionbarCommonBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout actionbarActionButtonLayout,
      @NonNull RelativeLayout actionbarCommonLayout,
      @NonNull FrameLayout actionbarSearchButtonLayout,
      @NonNull FrameLayout actionbarTitleLayout, @NonNull ImageButton customButton,
      @NonNull PMButton filterButton, @NonNull PMTextView lastVisitedTextView,
      @NonNull ImageView logoImageView, @NonNull ImageView menuButton, @NonNull PMButton nextButton,
      @NonNull ImageView searchButton, @NonNull PMTextView titleTextView) {
    this.rootView = rootView;
    this.actionbarActionButtonLayout = actionbarActionButtonLayout;
    this.actionbarCommonLayout = actionbarCommonLayout;
    this.actionbarSearchButtonLayout = actionbarSearchButtonLayout;
    this.actionbarTitleLayout = actionbarTitleLayout;
    this.customButton = customButton;
    this.filterButton = filterButton;
    this.lastVisitedTextView = lastVisitedTextView;
    this.logoImageView = logoImageView;
    this.menuButton = menuButton;
    this.nextButton = nextButton;
    this.searchButton = searchButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself, because attachToRoot is false; parent is used
   * only for layout parameters. If attachToParent is true, parent cannot be null, since addView is
   * then called on it.
   */
  @NonNull
  public static ActionbarCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.actionbar_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarCommonBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved, so that after a break the error message can name the
    // view that was missing. With the order below, a layout lacking both filterButton and
    // searchButton reports filterButton.
    int id;
    missingId: {
      id = R.id.actionbarActionButtonLayout;
      FrameLayout actionbarActionButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarActionButtonLayout == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a RelativeLayout. This happens after
      // actionbarActionButtonLayout has been found and before any other lookup.
      RelativeLayout actionbarCommonLayout = (RelativeLayout) rootView;

      id = R.id.actionbarSearchButtonLayout;
      FrameLayout actionbarSearchButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarSearchButtonLayout == null) {
        break missingId;
      }

      id = R.id.actionbarTitleLayout;
      FrameLayout actionbarTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitleLayout == null) {
        break missingId;
      }

      id = R.id.customButton;
      ImageButton customButton = ViewBindings.findChildViewById(rootView, id);
      if (customButton == null) {
        break missingId;
      }

      id = R.id.filterButton;
      // Assignment casts the found view to PMButton, so a view with this id but another class
      // throws ClassCastException instead of being reported as missing.
      PMButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.lastVisitedTextView;
      PMTextView lastVisitedTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastVisitedTextView == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.nextButton;
      PMButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.searchButton;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      PMTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ActionbarCommonBinding((RelativeLayout) rootView, actionbarActionButtonLayout,
          actionbarCommonLayout, actionbarSearchButtonLayout, actionbarTitleLayout, customButton,
          filterButton, lastVisitedTextView, logoImageView, menuButton, nextButton, searchButton,
          titleTextView);
    }
    // Reached only by a break. It resolves the id to a full name such as
    // "com.dravador.app:id/filterButton", so the error points at the view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
