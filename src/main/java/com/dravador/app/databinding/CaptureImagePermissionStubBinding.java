/*
 * Binds the capture_image_permission_stub layout, a LinearLayout holding a title, a description
 * and a camera-enable button. inflate builds the tree and always passes it to bind. bind finds the
 * three children by id in a fixed order and builds the binding only when all are present. If one
 * is missing it throws, naming that view.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class CaptureImagePermissionStubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * This field is typed as a plain Button, so the enable_camera view in the layout must be a
   * Button or a subclass of it.
   */
  @NonNull
  public final Button enableCamera;

  @NonNull
  public final TextView title;

  private CaptureImagePermissionStubBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull Button enableCamera, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.enableCamera = enableCamera;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptureImagePermissionStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptureImagePermissionStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.capture_image_permission_stub, parent, false);
    // A null parent with attachToParent true fails at addView, so callers that attach must pass
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptureImagePermissionStubBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Lookups run as description, enable_camera, then title, and stop at the first null. For
    // example, with description found but enable_camera missing, id stays R.id.enable_camera and
    // title is never searched.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.enable_camera;
      Button enableCamera = ViewBindings.findChildViewById(rootView, id);
      if (enableCamera == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found.
      return new CaptureImagePermissionStubBinding((LinearLayout) rootView, description,
          enableCamera, title);
    }
    // id still holds the failed lookup, so the message names the first missing view by its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
