/*
 * Binds the capture_permission_stub layout, rooted in a LinearLayout, to six typed child
 * references: two buttons and four text views. inflate produces the view tree and passes its root
 * to bind, which looks each child up by ID and throws before building anything if one is absent.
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

public final class CapturePermissionStubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cameraEnabled;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button enableCamera;

  @NonNull
  public final Button enableMic;

  @NonNull
  public final TextView micEnabled;

  @NonNull
  public final TextView title;

  /**
   * Private so that bind, which has already rejected missing views, is the only caller.
   */
  private CapturePermissionStubBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cameraEnabled, @NonNull TextView description, @NonNull Button enableCamera,
      @NonNull Button enableMic, @NonNull TextView micEnabled, @NonNull TextView title) {
    this.rootView = rootView;
    this.cameraEnabled = cameraEnabled;
    this.description = description;
    this.enableCamera = enableCamera;
    this.enableMic = enableMic;
    this.micEnabled = micEnabled;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CapturePermissionStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CapturePermissionStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root; attaching happens
    // below through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.capture_permission_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CapturePermissionStubBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out with id naming that view; with the six IDs
    // checked in order, a layout missing both enable_camera and title reports enable_camera.
    missingId: {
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
      Button enableCamera = ViewBindings.findChildViewById(rootView, id);
      if (enableCamera == null) {
        break missingId;
      }

      id = R.id.enable_mic;
      Button enableMic = ViewBindings.findChildViewById(rootView, id);
      if (enableMic == null) {
        break missingId;
      }

      id = R.id.mic_enabled;
      TextView micEnabled = ViewBindings.findChildViewById(rootView, id);
      if (micEnabled == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casts the root to LinearLayout only after all six lookups passed; a root of another type
      // throws ClassCastException here.
      return new CapturePermissionStubBinding((LinearLayout) rootView, cameraEnabled, description,
          enableCamera, enableMic, micEnabled, title);
    }
    // Converts the failing ID into its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
