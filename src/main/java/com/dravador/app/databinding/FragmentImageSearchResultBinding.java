/*
 * Holds typed references to every view in the image search result layout, so callers never look
 * views up by id themselves. The inflate methods build the tree from
 * R.layout.fragment_image_search_result, optionally add it to a parent, and hand the root to bind.
 * bind finds each required child by id and passes them all to the private constructor, or throws
 * naming the first id it could not find. Every field is final and set once, so a binding never
 * changes after creation, and getRoot returns the CoordinatorLayout at the top of the tree.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.dravador.app.R;
import com.dravador.search.image.ImageSearchResultContainer;
import com.dravador.ui.customviews.PMRecyclerView;

public final class FragmentImageSearchResultBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it is reachable from outside only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View border;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final MaterialToolbar bottomSheetToolbar;

  /**
   * Always the same object as rootView, because bind takes it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final TextView emptyHelpText;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final Group errorGroup;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final Barrier filterBarrier;

  @NonNull
  public final ImageSearchResultContainer image;

  @NonNull
  public final NestedScrollView imageContainer;

  @NonNull
  public final TextView marketFilter;

  @NonNull
  public final PMRecyclerView results;

  @NonNull
  public final TextView search;

  @NonNull
  public final TextView sizeFilter;

  @NonNull
  public final MaterialButton switchToAll;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final TextView tryAgain;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so each argument is a
   * real view that is stored unchanged.
   */
  private FragmentImageSearchResultBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull View border,
      @NonNull ConstraintLayout bottomSheet, @NonNull TextView bottomSheetTitle,
      @NonNull MaterialToolbar bottomSheetToolbar, @NonNull CoordinatorLayout container,
      @NonNull TextView emptyHelpText, @NonNull LinearLayout errorContainer,
      @NonNull Group errorGroup, @NonNull TextView errorMessage, @NonNull TextView errorTitle,
      @NonNull Barrier filterBarrier, @NonNull ImageSearchResultContainer image,
      @NonNull NestedScrollView imageContainer, @NonNull TextView marketFilter,
      @NonNull PMRecyclerView results, @NonNull TextView search, @NonNull TextView sizeFilter,
      @NonNull MaterialButton switchToAll, @NonNull MaterialToolbar toolbar,
      @NonNull Barrier topBarrier, @NonNull TextView tryAgain) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.border = border;
    this.bottomSheet = bottomSheet;
    this.bottomSheetTitle = bottomSheetTitle;
    this.bottomSheetToolbar = bottomSheetToolbar;
    this.container = container;
    this.emptyHelpText = emptyHelpText;
    this.errorContainer = errorContainer;
    this.errorGroup = errorGroup;
    this.errorMessage = errorMessage;
    this.errorTitle = errorTitle;
    this.filterBarrier = filterBarrier;
    this.image = image;
    this.imageContainer = imageContainer;
    this.marketFilter = marketFilter;
    this.results = results;
    this.search = search;
    this.sizeFilter = sizeFilter;
    this.switchToAll = switchToAll;
    this.toolbar = toolbar;
    this.topBarrier = topBarrier;
    this.tryAgain = tryAgain;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false, so the root is left detached and gets no layout params
    // generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the inflater returns the layout's own root rather
    // than parent. The parent is used here only to generate layout params, and attaching happens
    // separately below, so bind receives the layout root in both cases.
    View root = inflater.inflate(R.layout.fragment_image_search_result, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id before searching, so the code after the block always reports the view
   * that actually failed. The order of lookups decides which name is reported when several are
   * absent: if both border and toolbar are missing, only border appears in the message.
   */
  @NonNull
  public static FragmentImageSearchResultBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the children of rootView and their descendants but not rootView
      // itself.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_toolbar;
      MaterialToolbar bottomSheetToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetToolbar == null) {
        break missingId;
      }

      // container is not looked up, so it can never be missing. The cast throws ClassCastException
      // if the layout root is not a CoordinatorLayout.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.empty_help_text;
      TextView emptyHelpText = ViewBindings.findChildViewById(rootView, id);
      if (emptyHelpText == null) {
        break missingId;
      }

      id = R.id.error_container;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.error_group;
      Group errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.filter_barrier;
      Barrier filterBarrier = ViewBindings.findChildViewById(rootView, id);
      if (filterBarrier == null) {
        break missingId;
      }

      id = R.id.image;
      ImageSearchResultContainer image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_container;
      NestedScrollView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.market_filter;
      TextView marketFilter = ViewBindings.findChildViewById(rootView, id);
      if (marketFilter == null) {
        break missingId;
      }

      id = R.id.results;
      PMRecyclerView results = ViewBindings.findChildViewById(rootView, id);
      if (results == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.size_filter;
      TextView sizeFilter = ViewBindings.findChildViewById(rootView, id);
      if (sizeFilter == null) {
        break missingId;
      }

      id = R.id.switch_to_all;
      MaterialButton switchToAll = ViewBindings.findChildViewById(rootView, id);
      if (switchToAll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_barrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.try_again;
      TextView tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. rootView is cast again here for the
      // private root field.
      return new FragmentImageSearchResultBinding((CoordinatorLayout) rootView, appBarLayout,
          border, bottomSheet, bottomSheetTitle, bottomSheetToolbar, container, emptyHelpText,
          errorContainer, errorGroup, errorMessage, errorTitle, filterBarrier, image,
          imageContainer, marketFilter, results, search, sizeFilter, switchToAll, toolbar,
          topBarrier, tryAgain);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // message names the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
