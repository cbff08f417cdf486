/*
 * Binds the about_tab_posher_shared layout, a ConstraintLayout root with an avatar image and a
 * username text view. bind looks the two children up in order and records each lookup's id in a
 * shared local. On the first miss it leaves the labeled block, so the exception names that id. It
 * casts the root and builds the binding only when both children are found.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMAvataarGlideImageView;

public final class AboutTabPosherSharedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PMAvataarGlideImageView posherImage;

  @NonNull
  public final TextView posherUsername;

  private AboutTabPosherSharedBinding(@NonNull ConstraintLayout rootView,
      @NonNull PMAvataarGlideImageView posherImage, @NonNull TextView posherUsername) {
    this.rootView = rootView;
    this.posherImage = posherImage;
    this.posherUsername = posherUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutTabPosherSharedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutTabPosherSharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is built unattached so that inflate returns the layout root that bind casts.
    // Attaching with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.about_tab_posher_shared, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutTabPosherSharedBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.posher_image;
      PMAvataarGlideImageView posherImage = ViewBindings.findChildViewById(rootView, id);
      if (posherImage == null) {
        break missingId;
      }

      id = R.id.posher_username;
      TextView posherUsername = ViewBindings.findChildViewById(rootView, id);
      if (posherUsername == null) {
        break missingId;
      }

      // The cast runs only after both children are found, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than with the missing-view message.
      return new AboutTabPosherSharedBinding((ConstraintLayout) rootView, posherImage,
          posherUsername);
    }
    // For example, if posher_image is found but posher_username is not, id holds posher_username's
    // value here, and getResourceName expands it to the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
