/*
 * Binds the actionbar_channel layout, a RelativeLayout holding several frame layouts, buttons,
 * images and text views, to typed final fields. inflate builds the tree from the layout resource
 * and passes its root to bind. bind looks up each child id in a fixed order and constructs the
 * instance only when all are found. actionbarChanneLayout is not searched for; bind sets it to the
 * root itself. The first lookup that finds nothing ends binding with a NullPointerException naming
 * that id.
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

public final class ActionbarChannelBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot and shared with actionbarChanneLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout actionbarActionButtonLayout;

  /**
   * Same object as rootView, because bind casts the root into this field instead of looking up a
   * child.
   */
  @NonNull
  public final RelativeLayout actionbarChanneLayout;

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
   * Private, so instances are created only in bind, once every view below the root has been found.
   */
  private ActionbarChannelBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout actionbarActionButtonLayout,
      @NonNull RelativeLayout actionbarChanneLayout,
      @NonNull FrameLayout actionbarSearchButtonLayout, @NonNull FrameLayout actionbarTitleLayout,
      @NonNull ImageButton customButton, @NonNull PMButton filterButton,
      @NonNull PMTextView lastVisitedTextView, @NonNull ImageView logoImageView,
      @NonNull ImageView menuButton, @NonNull PMButton nextButton, @NonNull ImageView searchButton,
      @NonNull PMTextView titleTextView) {
    this.rootView = rootView;
    this.actionbarActionButtonLayout = actionbarActionButtonLayout;
    this.actionbarChanneLayout = actionbarChanneLayout;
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
  public static ActionbarChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a tree with no parent: no layout params come from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the new root rather than parent; a
    // non-null parent is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.actionbar_channel, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarChannelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.actionbarActionButtonLayout;
      // The first lookup happens before the root cast below. If this child is missing, binding
      // ends with the missing-id error even when the root is not a RelativeLayout.
      FrameLayout actionbarActionButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarActionButtonLayout == null) {
        break missingId;
      }

      // The root cast runs after actionbarActionButtonLayout is found. For a tree whose root is
      // another type, this line throws a ClassCastException before the later ids are searched.
      RelativeLayout actionbarChanneLayout = (RelativeLayout) rootView;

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
      // filterButton and nextButton must both be PMButton; a plain button under either id fails
      // with a ClassCastException at the assignment.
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

      // The root is cast once more here, to match actionbarChanneLayout. Argument order must
      // follow the constructor, since several neighbouring parameters share a type.
      return new ActionbarChannelBinding((RelativeLayout) rootView, actionbarActionButtonLayout,
          actionbarChanneLayout, actionbarSearchButtonLayout, actionbarTitleLayout, customButton,
          filterButton, lastVisitedTextView, logoImageView, menuButton, nextButton, searchButton,
          titleTextView);
    }
    // Only reachable by break. For example, if both searchButton and titleTextView are absent, id
    // stops at searchButton, so the message names searchButton.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message joins the fixed prefix with the missing id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
