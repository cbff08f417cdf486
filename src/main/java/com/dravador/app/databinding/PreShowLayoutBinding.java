/*
 * Binds the pre-show screen layout, whose root is a LinearLayout, to typed references for its nine
 * required child views. Callers either inflate the layout through one of the inflate overloads or
 * pass an already inflated root to bind. Both paths end in bind, which looks up every child by id
 * and builds the instance through the private constructor. Once built, every field is final, so
 * the object only caches view references and holds no other state.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class PreShowLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers get the root typed as LinearLayout rather
   * than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addListingsButton;

  @NonNull
  public final LinearLayout bookmarkButtonContainer;

  @NonNull
  public final ImageView bookmarkIcon;

  @NonNull
  public final TextView bookmarkText;

  @NonNull
  public final TextView continueShowOnThisDevice;

  @NonNull
  public final TextView showTimeIn;

  @NonNull
  public final TextView showTimer;

  @NonNull
  public final TextView showTitle;

  @NonNull
  public final Button startStreamingButton;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaches it as
   * null.
   */
  private PreShowLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button addListingsButton,
      @NonNull LinearLayout bookmarkButtonContainer, @NonNull ImageView bookmarkIcon,
      @NonNull TextView bookmarkText, @NonNull TextView continueShowOnThisDevice,
      @NonNull TextView showTimeIn, @NonNull TextView showTimer, @NonNull TextView showTitle,
      @NonNull Button startStreamingButton) {
    this.rootView = rootView;
    this.addListingsButton = addListingsButton;
    this.bookmarkButtonContainer = bookmarkButtonContainer;
    this.bookmarkIcon = bookmarkIcon;
    this.bookmarkText = bookmarkText;
    this.continueShowOnThisDevice = continueShowOnThisDevice;
    this.showTimeIn = showTimeIn;
    this.showTimer = showTimer;
    this.showTitle = showTitle;
    this.startStreamingButton = startStreamingButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreShowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root gets no layout params from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreShowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested. That way the
    // returned view is the layout's own root and can go straight to bind, and attaching is done by
    // hand. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.pre_show_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreShowLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so only the first absent view is reported. For example,
      // with both bookmark_icon and show_timer absent, the message names bookmark_icon.
      id = R.id.add_listings_button;
      Button addListingsButton = ViewBindings.findChildViewById(rootView, id);
      if (addListingsButton == null) {
        break missingId;
      }

      id = R.id.bookmark_button_container;
      LinearLayout bookmarkButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkButtonContainer == null) {
        break missingId;
      }

      id = R.id.bookmark_icon;
      ImageView bookmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkIcon == null) {
        break missingId;
      }

      id = R.id.bookmark_text;
      TextView bookmarkText = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkText == null) {
        break missingId;
      }

      id = R.id.continue_show_on_this_device;
      TextView continueShowOnThisDevice = ViewBindings.findChildViewById(rootView, id);
      if (continueShowOnThisDevice == null) {
        break missingId;
      }

      id = R.id.show_time_in;
      TextView showTimeIn = ViewBindings.findChildViewById(rootView, id);
      if (showTimeIn == null) {
        break missingId;
      }

      id = R.id.show_timer;
      TextView showTimer = ViewBindings.findChildViewById(rootView, id);
      if (showTimer == null) {
        break missingId;
      }

      id = R.id.show_title;
      TextView showTitle = ViewBindings.findChildViewById(rootView, id);
      if (showTitle == null) {
        break missingId;
      }

      id = R.id.start_streaming_button;
      Button startStreamingButton = ViewBindings.findChildViewById(rootView, id);
      if (startStreamingButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new PreShowLayoutBinding((LinearLayout) rootView, addListingsButton,
          bookmarkButtonContainer, bookmarkIcon, bookmarkText, continueShowOnThisDevice,
          showTimeIn, showTimer, showTitle, startStreamingButton);
    }
    // Turns the numeric id into its resource name, so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
