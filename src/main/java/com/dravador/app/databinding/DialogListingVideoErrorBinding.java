/*
 * Binds the dialog_listing_video_error layout: a MaterialCardView with title and message text, a
 * PMToolbar, and positive and negative actions that are TextViews rather than Buttons. inflate
 * builds the tree and defers to bind. bind resolves message, negative_button, pmToolBar,
 * positive_button and title in that order, and returns a holder only once all five are present.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dravador.app.R;
import com.dravador.ui.customviews.PMToolbar;

public final class DialogListingVideoErrorBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView message;

  /**
   * negativeButton and positiveButton are plain TextViews, and the holder sets no listeners, so
   * any click handling must be attached by the caller.
   */
  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final TextView title;

  /**
   * Four parameters share the TextView type, so the arguments in bind must follow this signature
   * exactly; swapping positiveButton and negativeButton would still compile.
   */
  private DialogListingVideoErrorBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView message, @NonNull TextView negativeButton, @NonNull PMToolbar pmToolBar,
      @NonNull TextView positiveButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.message = message;
    this.negativeButton = negativeButton;
    this.pmToolBar = pmToolBar;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListingVideoErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListingVideoErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the card root itself. When attachToParent is true, parent must be
    // non-null, and a missing-view failure in bind leaves the view already added.
    View root = inflater.inflate(R.layout.dialog_listing_video_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListingVideoErrorBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its id is reported below.
    int id;
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.negative_button;
      TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.positive_button;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogListingVideoErrorBinding((MaterialCardView) rootView, message, negativeButton,
          pmToolBar, positiveButton, title);
    }
    // The id left from the last assignment is the missing one. For example, if negative_button is
    // absent, the message names it and no later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
