/*
 * Binds the feed_item_boutiques_single_header layout, exposing its attribution and header title
 * text views, a PMAvataarGlideImageView and a PMButton as non-null public fields. bind checks
 * those four children in order and throws on the first absent one. The fifth field, parentView, is
 * the root itself rather than a child, so it needs no lookup and cannot be reported missing.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMAvataarGlideImageView;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMTextView;

/** A view binding object from an XML layout. */
public final class FeedItemBoutiquesSingleHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMTextView attributionView;

  @NonNull
  public final PMAvataarGlideImageView avataarView;

  @NonNull
  public final PMButton button;

  @NonNull
  public final PMTextView headerTitleView;

  /**
   * This is the same object that getRoot returns, exposed under its own public field name.
   */
  @NonNull
  public final LinearLayout parentView;

  private FeedItemBoutiquesSingleHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull PMTextView attributionView, @NonNull PMAvataarGlideImageView avataarView,
      @NonNull PMButton button, @NonNull PMTextView headerTitleView,
      @NonNull LinearLayout parentView) {
    this.rootView = rootView;
    this.attributionView = attributionView;
    this.avataarView = avataarView;
    this.button = button;
    this.headerTitleView = headerTitleView;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemBoutiquesSingleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemBoutiquesSingleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent's layout params while the
    // add is left to the check below. That check dereferences parent, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.feed_item_boutiques_single_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemBoutiquesSingleHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.attributionView;
      PMTextView attributionView = ViewBindings.findChildViewById(rootView, id);
      if (attributionView == null) {
        break missingId;
      }

      id = R.id.avataarView;
      PMAvataarGlideImageView avataarView = ViewBindings.findChildViewById(rootView, id);
      if (avataarView == null) {
        break missingId;
      }

      id = R.id.button;
      PMButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.headerTitleView;
      PMTextView headerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleView == null) {
        break missingId;
      }

      // The root is taken by cast, not by findChildViewById, because that helper searches only
      // below the root. A root that is not a LinearLayout fails here with a ClassCastException,
      // after all four children were found.
      LinearLayout parentView = (LinearLayout) rootView;

      return new FeedItemBoutiquesSingleHeaderBinding((LinearLayout) rootView, attributionView,
          avataarView, button, headerTitleView, parentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
