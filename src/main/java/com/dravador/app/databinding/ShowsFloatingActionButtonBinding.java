/*
 * Binds the shows_floating_action_button layout, made of four ImageViews (badge, button
 * background, button pointer and drawable) under a ConstraintLayout root, to typed final fields.
 * inflate builds the tree from R.layout.shows_floating_action_button and passes it to bind. bind
 * resolves the four ids in a fixed order and calls the private constructor only when all of them
 * are found, otherwise it throws.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class ShowsFloatingActionButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All four child fields are typed ImageView, so each id must resolve to an ImageView or a
   * subclass of it.
   */
  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView buttonBackground;

  @NonNull
  public final ImageView buttonPointer;

  @NonNull
  public final ImageView drawable;

  private ShowsFloatingActionButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView badge, @NonNull ImageView buttonBackground,
      @NonNull ImageView buttonPointer, @NonNull ImageView drawable) {
    this.rootView = rootView;
    this.badge = badge;
    this.buttonBackground = buttonBackground;
    this.buttonPointer = buttonPointer;
    this.drawable = drawable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowsFloatingActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowsFloatingActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and the addView below does any attaching, so
    // the root is added at most once.
    View root = inflater.inflate(R.layout.shows_floating_action_button, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowsFloatingActionButtonBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.badge;
      // The lookup covers the root's descendants only; a null result breaks out with id still set
      // to R.id.badge.
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.button_background;
      ImageView buttonBackground = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackground == null) {
        break missingId;
      }

      id = R.id.button_pointer;
      ImageView buttonPointer = ViewBindings.findChildViewById(rootView, id);
      if (buttonPointer == null) {
        break missingId;
      }

      id = R.id.drawable;
      ImageView drawable = ViewBindings.findChildViewById(rootView, id);
      if (drawable == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new ShowsFloatingActionButtonBinding((ConstraintLayout) rootView, badge,
          buttonBackground, buttonPointer, drawable);
    }
    // id is the first id that failed; if button_pointer and drawable are both absent, only
    // button_pointer is named, because the lookup for drawable never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
