/*
 * Binds a LinearLayout camera permission panel holding a title, a description, a camera-enabled
 * text and an enable camera button. Both inflate overloads inflate the root detached and delegate
 * to bind. bind finds each child by id and raises a NullPointerException naming the first missing
 * one.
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

public final class QrPermissionStubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cameraEnabled;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button enableCamera;

  @NonNull
  public final TextView title;

  private QrPermissionStubBinding(@NonNull LinearLayout rootView, @NonNull TextView cameraEnabled,
      @NonNull TextView description, @NonNull Button enableCamera, @NonNull TextView title) {
    this.rootView = rootView;
    this.cameraEnabled = cameraEnabled;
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
  public static QrPermissionStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrPermissionStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so bind receives the panel root; addView then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.qr_permission_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrPermissionStubBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups go camera_enabled, description, enable_camera, title. With both description and
      // title absent, for example, the message names description.
      id = R.id.camera_enabled;
      TextView cameraEnabled = ViewBindings.findChildViewById(rootView, id);
      if (cameraEnabled == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.enable_camera;
      // The view found under enable_camera must be a Button; a view of another type with that id
      // leads to a ClassCastException on assignment.
      Button enableCamera = ViewBindings.findChildViewById(rootView, id);
      if (enableCamera == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new QrPermissionStubBinding((LinearLayout) rootView, cameraEnabled, description,
          enableCamera, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
