/*
 * Gives typed access to the general popup's header, image, message area and toolbar, plus two sets
 * of action buttons: one in a horizontal row and one in a vertical column. inflate builds the tree
 * from popup_general and passes it to bind. bind confirms every required child exists before
 * building the holder, and it also works on a tree inflated elsewhere. The root is a
 * RelativeLayout, exposed through getRoot.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dravador.app.R;
import com.dravador.ui.customviews.PMToolbar;

/**
 * All thirteen child references are final and non-null once built, because the only way to build
 * one goes through bind's checks.
 */
public final class PopupGeneralBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView header;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * The horizontal and vertical sets are separate views, each with its own positive and negative
   * button. bind requires all six views, so the layout must keep both sets.
   */
  @NonNull
  public final LinearLayout horizontalButtonLayout;

  @NonNull
  public final MaterialButton horizontalNegativeButton;

  @NonNull
  public final MaterialButton horizontalPositiveButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout messageLayout;

  /**
   * The field name follows the resource id pmToolBar, which is camel-cased unlike the other ids
   * here.
   */
  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final TextView subHeader;

  @NonNull
  public final LinearLayout verticalButtonLayout;

  @NonNull
  public final MaterialButton verticalNegativeButton;

  @NonNull
  public final MaterialButton verticalPositiveButton;

  /**
   * Private, so a caller gets an instance only through inflate or bind.
   */
  private PopupGeneralBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull TextView header, @NonNull RelativeLayout headerLayout,
      @NonNull LinearLayout horizontalButtonLayout,
      @NonNull MaterialButton horizontalNegativeButton,
      @NonNull MaterialButton horizontalPositiveButton, @NonNull ImageView image,
      @NonNull LinearLayout messageLayout, @NonNull PMToolbar pmToolBar,
      @NonNull TextView subHeader, @NonNull LinearLayout verticalButtonLayout,
      @NonNull MaterialButton verticalNegativeButton,
      @NonNull MaterialButton verticalPositiveButton) {
    this.rootView = rootView;
    this.close = close;
    this.header = header;
    this.headerLayout = headerLayout;
    this.horizontalButtonLayout = horizontalButtonLayout;
    this.horizontalNegativeButton = horizontalNegativeButton;
    this.horizontalPositiveButton = horizontalPositiveButton;
    this.image = image;
    this.messageLayout = messageLayout;
    this.pmToolBar = pmToolBar;
    this.subHeader = subHeader;
    this.verticalButtonLayout = verticalButtonLayout;
    this.verticalNegativeButton = verticalNegativeButton;
    this.verticalPositiveButton = verticalPositiveButton;
  }

  /**
   * Returns the root as RelativeLayout, narrowing the ViewBinding type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout attributes have nothing to resolve against, and nothing
   * is attached.
   */
  @NonNull
  public static PopupGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root params suited to that parent while
    // inflate still returns the root itself. addView below attaches it only when asked, and parent
    // must be non-null then.
    View root = inflater.inflate(R.layout.popup_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout whose descendants include every id below. Anything else ends
   * in an exception, never in a null field.
   */
  @NonNull
  public static PopupGeneralBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The order of checks decides which id the error names. If close exists but header does not,
      // the message names header even when later views are missing too.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.horizontal_button_layout;
      LinearLayout horizontalButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (horizontalButtonLayout == null) {
        break missingId;
      }

      id = R.id.horizontal_negative_button;
      MaterialButton horizontalNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (horizontalNegativeButton == null) {
        break missingId;
      }

      id = R.id.horizontal_positive_button;
      MaterialButton horizontalPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (horizontalPositiveButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      // As with every lookup here, a view under this id that is not a PMToolbar fails with
      // ClassCastException at this line rather than with the missing-view message.
      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.sub_header;
      TextView subHeader = ViewBindings.findChildViewById(rootView, id);
      if (subHeader == null) {
        break missingId;
      }

      id = R.id.vertical_button_layout;
      LinearLayout verticalButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (verticalButtonLayout == null) {
        break missingId;
      }

      id = R.id.vertical_negative_button;
      MaterialButton verticalNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (verticalNegativeButton == null) {
        break missingId;
      }

      id = R.id.vertical_positive_button;
      MaterialButton verticalPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (verticalPositiveButton == null) {
        break missingId;
      }

      // The root cast happens only after all lookups pass, so a missing child is reported before a
      // wrong root type would be.
      return new PopupGeneralBinding((RelativeLayout) rootView, close, header, headerLayout,
          horizontalButtonLayout, horizontalNegativeButton, horizontalPositiveButton, image,
          messageLayout, pmToolBar, subHeader, verticalButtonLayout, verticalNegativeButton,
          verticalPositiveButton);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
