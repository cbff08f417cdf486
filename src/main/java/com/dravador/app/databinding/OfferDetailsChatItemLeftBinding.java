/*
 * Binds the offer_details_chat_item_left layout, a RelativeLayout holding an avatar image and two
 * PMTextView children for message and sub_message. bind looks them up in that order and builds the
 * holder only when all three exist. inflate creates the tree and delegates to bind.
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
import com.dravador.ui.customviews.PMTextView;

public final class OfferDetailsChatItemLeftBinding implements ViewBinding {
  /**
   * The root as passed to bind, cast to RelativeLayout there and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PMAvataarGlideImageView avatar;

  @NonNull
  public final PMTextView message;

  @NonNull
  public final PMTextView subMessage;

  private OfferDetailsChatItemLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull PMAvataarGlideImageView avatar, @NonNull PMTextView message,
      @NonNull PMTextView subMessage) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.message = message;
    this.subMessage = subMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferDetailsChatItemLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferDetailsChatItemLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params for the root here; the root is attached below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.offer_details_chat_item_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferDetailsChatItemLeftBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.avatar;
      PMAvataarGlideImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.message;
      PMTextView message = ViewBindings.findChildViewById(rootView, id);
      // Example: with avatar present but message missing, id moves from R.id.avatar to
      // R.id.message before the null check, so the exception names message, not avatar.
      if (message == null) {
        break missingId;
      }

      id = R.id.sub_message;
      PMTextView subMessage = ViewBindings.findChildViewById(rootView, id);
      if (subMessage == null) {
        break missingId;
      }

      return new OfferDetailsChatItemLeftBinding((RelativeLayout) rootView, avatar, message,
          subMessage);
    }
    // getResourceName formats the numeric id as a full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
