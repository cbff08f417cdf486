/*
 * Binds a layout whose FrameLayout root holds an AutoFitTextureView, a CameraViewportRectView
 * overlay and a ViewStub. inflate turns the layout resource into views and hands the root to bind,
 * which finds the three children by ID in turn. Bind either builds the binding or throws, naming
 * the first ID it could not find.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.AutoFitTextureView;
import com.dravador.ui.customviews.CameraViewportRectView;

public final class FragmentListingCaptureImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CameraViewportRectView overlay;

  /**
   * Holds the stub itself. Once the stub is inflated, it replaces itself in its parent, so this
   * reference no longer points at a view in the hierarchy.
   */
  @NonNull
  public final ViewStub permissionStub;

  @NonNull
  public final AutoFitTextureView textureView;

  private FragmentListingCaptureImageBinding(@NonNull FrameLayout rootView,
      @NonNull CameraViewportRectView overlay, @NonNull ViewStub permissionStub,
      @NonNull AutoFitTextureView textureView) {
    this.rootView = rootView;
    this.overlay = overlay;
    this.permissionStub = permissionStub;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListingCaptureImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListingCaptureImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that the returned view is the layout root, which bind expects;
    // attaching happens manually below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_listing_capture_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListingCaptureImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id set to the lookup that failed, so the message after the block names
    // that view.
    missingId: {
      id = R.id.overlay;
      CameraViewportRectView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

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

      // The cast requires the bound root to be a FrameLayout, matching this layout's root element.
      return new FragmentListingCaptureImageBinding((FrameLayout) rootView, overlay, permissionStub,
          textureView);
    }
    // Converts the failed numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
