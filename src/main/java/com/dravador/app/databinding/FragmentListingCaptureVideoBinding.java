/*
 * Binds a layout whose ConstraintLayout root holds an AutoFitTextureView and a ViewStub. Inflate
 * and bind follow the same path as the other capture bindings: the root is inflated without
 * attaching, then bind looks up the two required children. Bind returns a binding only when both
 * are found and otherwise throws with the missing ID's name.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.AutoFitTextureView;

public final class FragmentListingCaptureVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the stub view; after the stub is inflated it is no longer in the layout, so this
   * field then points at a detached view.
   */
  @NonNull
  public final ViewStub permissionStub;

  @NonNull
  public final AutoFitTextureView textureView;

  private FragmentListingCaptureVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub permissionStub, @NonNull AutoFitTextureView textureView) {
    this.rootView = rootView;
    this.permissionStub = permissionStub;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListingCaptureVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListingCaptureVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching manually after inflating with attach false keeps root as the layout's own root, so
    // bind searches and casts the right view.
    View root = inflater.inflate(R.layout.fragment_listing_capture_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListingCaptureVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups decides which ID is reported: if both views are missing, the permission
    // stub is named.
    missingId: {
      id = R.id.permission_stub;
      ViewStub permissionStub = ViewBindings.findChildViewById(rootView, id);
      if (permissionStub == null) {
        break missingId;
      }

      id = R.id.texture_view;
      AutoFitTextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new FragmentListingCaptureVideoBinding((ConstraintLayout) rootView, permissionStub,
          textureView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
