/*
 * Binds the livestream_linear_item layout, a ConstraintLayout row showing host, title, promo
 * image, live icon, and a viewer count with its icon and a LinearLayout container. inflate always
 * inflates unattached, optionally adds the root to the parent, and ends in bind. bind looks up
 * seven children in field order and throws a NullPointerException with the resource name of the
 * first missing one. Only then does it construct the binding, so all public fields are non-null.
 */
package com.dravador.shows.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.shows.core.R;

public final class LivestreamLinearItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView host;

  @NonNull
  public final ImageView liveIcon;

  @NonNull
  public final ImageView promoImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView viewerCount;

  @NonNull
  public final ImageView viewerIcon;

  @NonNull
  public final LinearLayout viewersContainer;

  /**
   * Private, so an instance exists only after bind has found all seven views.
   */
  private LivestreamLinearItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView host,
      @NonNull ImageView liveIcon, @NonNull ImageView promoImage, @NonNull TextView title,
      @NonNull TextView viewerCount, @NonNull ImageView viewerIcon,
      @NonNull LinearLayout viewersContainer) {
    this.rootView = rootView;
    this.host = host;
    this.liveIcon = liveIcon;
    this.promoImage = promoImage;
    this.title = title;
    this.viewerCount = viewerCount;
    this.viewerIcon = viewerIcon;
    this.viewersContainer = viewersContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivestreamLinearItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivestreamLinearItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind receives the row root even when a parent is
    // given.
    View root = inflater.inflate(R.layout.livestream_linear_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivestreamLinearItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any lookup returning null breaks to the throw after this block, with id left on the view
    // that failed.
    missingId: {
      id = R.id.host;
      TextView host = ViewBindings.findChildViewById(rootView, id);
      if (host == null) {
        break missingId;
      }

      id = R.id.live_icon;
      ImageView liveIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveIcon == null) {
        break missingId;
      }

      // Uses R.id.promo_image, which is a different ID from the R.id.promoImage looked up in
      // LivestreamCardviewBinding.
      id = R.id.promo_image;
      ImageView promoImage = ViewBindings.findChildViewById(rootView, id);
      if (promoImage == null) {
        break missingId;
      }

      // R.id.title is shared with other layouts; the lookup is limited to this row's descendants.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewer_count;
      TextView viewerCount = ViewBindings.findChildViewById(rootView, id);
      if (viewerCount == null) {
        break missingId;
      }

      id = R.id.viewer_icon;
      ImageView viewerIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewerIcon == null) {
        break missingId;
      }

      id = R.id.viewers_container;
      LinearLayout viewersContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewersContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new LivestreamLinearItemBinding((ConstraintLayout) rootView, host, liveIcon, promoImage,
          title, viewerCount, viewerIcon, viewersContainer);
    }
    // For example, if viewer_icon is absent, id still holds R.id.viewer_icon here, so the message
    // ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
