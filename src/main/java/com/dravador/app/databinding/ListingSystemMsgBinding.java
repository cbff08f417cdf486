/*
 * Binds the listing system message layout, a LinearLayout row holding an info image, info text, a
 * right-hand icon and a bottom border view. bind checks the four child ids in order and returns
 * the binding, or throws naming the first missing one. inflate wraps layout inflation around bind.
 * The root itself also serves as the container field.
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
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

/**
 * This layout uses PMTextView and PMGlideImageView custom views.
 */
public final class ListingSystemMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class may carry the bottom_border id.
   */
  @NonNull
  public final View bottomBorder;

  @NonNull
  public final PMGlideImageView infoImageView;

  @NonNull
  public final PMTextView infoTextView;

  @NonNull
  public final LinearLayout listingSystemMsgContainer;

  @NonNull
  public final PMGlideImageView rightIcon;

  private ListingSystemMsgBinding(@NonNull LinearLayout rootView, @NonNull View bottomBorder,
      @NonNull PMGlideImageView infoImageView, @NonNull PMTextView infoTextView,
      @NonNull LinearLayout listingSystemMsgContainer, @NonNull PMGlideImageView rightIcon) {
    this.rootView = rootView;
    this.bottomBorder = bottomBorder;
    this.infoImageView = infoImageView;
    this.infoTextView = infoTextView;
    this.listingSystemMsgContainer = listingSystemMsgContainer;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingSystemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingSystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view to parent only when asked; parent may be null
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.listing_system_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingSystemMsgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Because id is reassigned before each search, the code after the block reports the failing
    // id; if bottom_border and infoImageView exist but infoTextView does not, the message names
    // infoTextView.
    missingId: {
      id = R.id.bottom_border;
      View bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      id = R.id.infoImageView;
      PMGlideImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      PMTextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      // The cast comes before the rightIcon lookup, so a root that is not a LinearLayout throws
      // ClassCastException here even if rightIcon is also missing.
      LinearLayout listingSystemMsgContainer = (LinearLayout) rootView;

      id = R.id.rightIcon;
      PMGlideImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      return new ListingSystemMsgBinding((LinearLayout) rootView, bottomBorder, infoImageView,
          infoTextView, listingSystemMsgContainer, rightIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
