/*
 * Wraps the feed_item_sifu_profile layout so callers get its views as typed final fields and don't
 * have to look them up again. Both inflate overloads build the view tree and pass it to bind. bind
 * can also be called directly on a tree inflated elsewhere. bind finds each required child by id
 * and either builds the binding or throws. The root RelativeLayout is returned by getRoot and is
 * also stored as userProfileContent, so both refer to one object.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMAvataarGlideImageView;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMTextView;

public final class FeedItemSifuProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PMTextView attributionView;

  @NonNull
  public final PMAvataarGlideImageView avataarView;

  @NonNull
  public final PMButton button;

  @NonNull
  public final PMTextView descriptionView;

  @NonNull
  public final RelativeLayout userProfileContent;

  @NonNull
  public final PMTextView usernameTextView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each public field stays
   * non-null for the life of the binding.
   */
  private FeedItemSifuProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull PMTextView attributionView, @NonNull PMAvataarGlideImageView avataarView,
      @NonNull PMButton button, @NonNull PMTextView descriptionView,
      @NonNull RelativeLayout userProfileContent, @NonNull PMTextView usernameTextView) {
    this.rootView = rootView;
    this.attributionView = attributionView;
    this.avataarView = avataarView;
    this.button = button;
    this.descriptionView = descriptionView;
    this.userProfileContent = userProfileContent;
    this.usernameTextView = usernameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemSifuProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemSifuProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the addView
    // below does any attaching. Passing attachToParent as true with a null parent fails at that
    // call.
    View root = inflater.inflate(R.layout.feed_item_sifu_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemSifuProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The id is stored before each lookup, so after a break it still names the view that was not
      // found. If several children are absent, the one checked first in this order is reported.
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

      id = R.id.descriptionView;
      PMTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      // This view is the root itself, so no lookup is made. The cast throws ClassCastException for
      // a root of another type, but only after the four earlier lookups have succeeded.
      RelativeLayout userProfileContent = (RelativeLayout) rootView;

      id = R.id.usernameTextView;
      PMTextView usernameTextView = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextView == null) {
        break missingId;
      }

      return new FeedItemSifuProfileBinding((RelativeLayout) rootView, attributionView, avataarView,
          button, descriptionView, userProfileContent, usernameTextView);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
