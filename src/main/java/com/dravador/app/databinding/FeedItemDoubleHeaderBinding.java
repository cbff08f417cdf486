/*
 * Binds the feed_item_double_header layout, exposing three PMTextViews (attributionView,
 * headerTitleView, usernameTextView), an ImageView icon and a PMAvataarGlideImageView as required
 * children, plus the root as parentView. bind resolves the five children in a fixed order and
 * throws on the first absent one, naming its resource ID. A binding that is returned therefore has
 * every field set.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMAvataarGlideImageView;
import com.dravador.ui.customviews.PMTextView;

/** A view binding object from an XML layout. */
public final class FeedItemDoubleHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMTextView attributionView;

  @NonNull
  public final PMAvataarGlideImageView avataarView;

  @NonNull
  public final ImageView headerIconView;

  @NonNull
  public final PMTextView headerTitleView;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final PMTextView usernameTextView;

  private FeedItemDoubleHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull PMTextView attributionView, @NonNull PMAvataarGlideImageView avataarView,
      @NonNull ImageView headerIconView, @NonNull PMTextView headerTitleView,
      @NonNull LinearLayout parentView, @NonNull PMTextView usernameTextView) {
    this.rootView = rootView;
    this.attributionView = attributionView;
    this.avataarView = avataarView;
    this.headerIconView = headerIconView;
    this.headerTitleView = headerTitleView;
    this.parentView = parentView;
    this.usernameTextView = usernameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemDoubleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemDoubleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so the returned binding wraps the layout's
    // own root. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.feed_item_double_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemDoubleHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order (attributionView, avataarView, headerIconView, headerTitleView,
    // usernameTextView) fixes which ID the exception reports when several are missing. For
    // example, with both headerIconView and usernameTextView absent, headerIconView is named.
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

      id = R.id.headerIconView;
      ImageView headerIconView = ViewBindings.findChildViewById(rootView, id);
      if (headerIconView == null) {
        break missingId;
      }

      id = R.id.headerTitleView;
      PMTextView headerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleView == null) {
        break missingId;
      }

      // The root is taken by cast in the middle of the lookups without touching id. A later
      // failure still reports usernameTextView, and a root that is not a LinearLayout throws a
      // ClassCastException only after the first four children were found.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.usernameTextView;
      PMTextView usernameTextView = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextView == null) {
        break missingId;
      }

      return new FeedItemDoubleHeaderBinding((LinearLayout) rootView, attributionView, avataarView,
          headerIconView, headerTitleView, parentView, usernameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
