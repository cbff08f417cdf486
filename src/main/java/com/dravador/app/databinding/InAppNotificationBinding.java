/*
 * Gives typed access to the in-app notification card, a CardView holding an image view plus title
 * and message text. inflate builds the card and passes it to bind. bind requires all three
 * children to be present, and a missing child aborts with an exception naming it. The fields are
 * public final and fixed once the binding is built.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;

public final class InAppNotificationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final PMGlideImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private InAppNotificationBinding(@NonNull CardView rootView, @NonNull PMGlideImageView image,
      @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout parameters. Adding the card to parent is done
    // separately and only when attachToParent is true.
    View root = inflater.inflate(R.layout.in_app_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups go image, message, then title. The first one that returns null stops the search, and
    // its ID is reported.
    missingId: {
      id = R.id.image;
      PMGlideImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast fails with ClassCastException.
      return new InAppNotificationBinding((CardView) rootView, image, message, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
