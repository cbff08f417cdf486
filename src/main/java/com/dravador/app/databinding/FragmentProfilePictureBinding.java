/*
 * Binds the profile picture layout, a ConstraintLayout with a close button and a croppable
 * covershot image view, into one holder whose fields are fixed at construction. Both inflate
 * overloads lead into bind. It checks the two required children in order and either returns the
 * holder or throws, naming the first ID it could not find.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMCovershotGlideImageView;

public final class FragmentProfilePictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeProfilePhotoButton;

  @NonNull
  public final PMCovershotGlideImageView userProfileCroppableView;

  private FragmentProfilePictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeProfilePhotoButton,
      @NonNull PMCovershotGlideImageView userProfileCroppableView) {
    this.rootView = rootView;
    this.closeProfilePhotoButton = closeProfilePhotoButton;
    this.userProfileCroppableView = userProfileCroppableView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfilePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfilePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfilePictureBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      // If both IDs are missing, only close_profile_photo_button is reported, because the lookup
      // stops at the first failure.
      id = R.id.close_profile_photo_button;
      ImageView closeProfilePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (closeProfilePhotoButton == null) {
        break missingId;
      }

      id = R.id.user_profile_croppable_view;
      // The lookup result is typed by the assignment target, so a view with this ID but of another
      // class fails with ClassCastException, not with a null result.
      PMCovershotGlideImageView userProfileCroppableView = ViewBindings.findChildViewById(rootView, id);
      if (userProfileCroppableView == null) {
        break missingId;
      }

      return new FragmentProfilePictureBinding((ConstraintLayout) rootView, closeProfilePhotoButton,
          userProfileCroppableView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
