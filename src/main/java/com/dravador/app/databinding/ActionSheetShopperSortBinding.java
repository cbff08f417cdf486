/*
 * Holds typed references to the views of the action_sheet_shopper_sort layout, so callers reach
 * them without doing their own lookups. Either inflate overload builds the view tree from the
 * layout resource and hands it to bind. bind finds each required child by id and only then calls
 * the private constructor, so a caller that already has the tree can call bind directly. Every
 * field is final and is set once. A missing child stops binding with a NullPointerException naming
 * that id, so a half-filled instance is never returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMToolbar;

public final class ActionSheetShopperSortBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and reached only through getRoot as the ViewBinding
   * interface expects.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Each of the three sort options is bound as a text view, a check mark image and a
   * RelativeLayout container, always in that order.
   */
  @NonNull
  public final TextView mostItemsInBundle;

  @NonNull
  public final ImageView mostItemsInBundleCheckMark;

  @NonNull
  public final RelativeLayout mostItemsInBundleContainer;

  @NonNull
  public final TextView mostLikes;

  @NonNull
  public final ImageView mostLikesCheckMark;

  @NonNull
  public final RelativeLayout mostLikesContainer;

  @NonNull
  public final TextView mostRecentActivity;

  @NonNull
  public final ImageView mostRecentActivityCheckMark;

  @NonNull
  public final RelativeLayout mostRecentActivityContainer;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final TextView sortBy;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the references are
   * stored as given, without further checks.
   */
  private ActionSheetShopperSortBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull TextView mostItemsInBundle, @NonNull ImageView mostItemsInBundleCheckMark,
      @NonNull RelativeLayout mostItemsInBundleContainer, @NonNull TextView mostLikes,
      @NonNull ImageView mostLikesCheckMark, @NonNull RelativeLayout mostLikesContainer,
      @NonNull TextView mostRecentActivity, @NonNull ImageView mostRecentActivityCheckMark,
      @NonNull RelativeLayout mostRecentActivityContainer, @NonNull PMToolbar pmToolBar,
      @NonNull TextView sortBy) {
    this.rootView = rootView;
    this.divider = divider;
    this.mostItemsInBundle = mostItemsInBundle;
    this.mostItemsInBundleCheckMark = mostItemsInBundleCheckMark;
    this.mostItemsInBundleContainer = mostItemsInBundleContainer;
    this.mostLikes = mostLikes;
    this.mostLikesCheckMark = mostLikesCheckMark;
    this.mostLikesContainer = mostLikesContainer;
    this.mostRecentActivity = mostRecentActivity;
    this.mostRecentActivityCheckMark = mostRecentActivityCheckMark;
    this.mostRecentActivityContainer = mostRecentActivityContainer;
    this.pmToolBar = pmToolBar;
    this.sortBy = sortBy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSheetShopperSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a tree with no parent, so the root gets no layout params from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSheetShopperSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent while still returning the new root itself rather than parent; attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.action_sheet_shopper_sort, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSheetShopperSortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.divider;
      // A view found under this id but of another class fails at this assignment with a
      // ClassCastException, not through the missing-id path.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.most_items_in_bundle;
      TextView mostItemsInBundle = ViewBindings.findChildViewById(rootView, id);
      if (mostItemsInBundle == null) {
        break missingId;
      }

      id = R.id.most_items_in_bundle_check_mark;
      ImageView mostItemsInBundleCheckMark = ViewBindings.findChildViewById(rootView, id);
      if (mostItemsInBundleCheckMark == null) {
        break missingId;
      }

      id = R.id.most_items_in_bundle_container;
      RelativeLayout mostItemsInBundleContainer = ViewBindings.findChildViewById(rootView, id);
      if (mostItemsInBundleContainer == null) {
        break missingId;
      }

      id = R.id.most_likes;
      TextView mostLikes = ViewBindings.findChildViewById(rootView, id);
      if (mostLikes == null) {
        break missingId;
      }

      id = R.id.most_likes_check_mark;
      ImageView mostLikesCheckMark = ViewBindings.findChildViewById(rootView, id);
      if (mostLikesCheckMark == null) {
        break missingId;
      }

      id = R.id.most_likes_container;
      RelativeLayout mostLikesContainer = ViewBindings.findChildViewById(rootView, id);
      if (mostLikesContainer == null) {
        break missingId;
      }

      id = R.id.most_recent_activity;
      TextView mostRecentActivity = ViewBindings.findChildViewById(rootView, id);
      if (mostRecentActivity == null) {
        break missingId;
      }

      id = R.id.most_recent_activity_check_mark;
      ImageView mostRecentActivityCheckMark = ViewBindings.findChildViewById(rootView, id);
      if (mostRecentActivityCheckMark == null) {
        break missingId;
      }

      id = R.id.most_recent_activity_container;
      RelativeLayout mostRecentActivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (mostRecentActivityContainer == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.sort_by;
      TextView sortBy = ViewBindings.findChildViewById(rootView, id);
      if (sortBy == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, so a tree whose root is another type throws
      // a ClassCastException after all twelve lookups have passed.
      return new ActionSheetShopperSortBinding((RelativeLayout) rootView, divider,
          mostItemsInBundle, mostItemsInBundleCheckMark, mostItemsInBundleContainer, mostLikes,
          mostLikesCheckMark, mostLikesContainer, mostRecentActivity, mostRecentActivityCheckMark,
          mostRecentActivityContainer, pmToolBar, sortBy);
    }
    // Reached only through a break, with id holding the first id that was not found, in the order
    // checked above. For example, if both most_likes and sort_by are absent, the break at
    // most_likes fires first and only most_likes is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the full resource name of the missing id; views found before
    // it are simply dropped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
