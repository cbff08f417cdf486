/*
 * Binds the permission_video_stub layout: a LinearLayout root holding enable_camera and enable_mic
 * buttons plus the camera_enabled and mic_enabled LinearLayouts. bind checks the four IDs in field
 * order and builds the instance only when all are present. The inflate overloads funnel into bind,
 * so the public fields are never null once an instance exists.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class PermissionVideoStubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cameraEnabled;

  @NonNull
  public final Button enableCamera;

  @NonNull
  public final Button enableMic;

  @NonNull
  public final LinearLayout micEnabled;

  private PermissionVideoStubBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cameraEnabled, @NonNull Button enableCamera,
      @NonNull Button enableMic, @NonNull LinearLayout micEnabled) {
    this.rootView = rootView;
    this.cameraEnabled = cameraEnabled;
    this.enableCamera = enableCamera;
    this.enableMic = enableMic;
    this.micEnabled = micEnabled;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionVideoStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionVideoStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root; when attachToParent is
    // true it is then added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.permission_video_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionVideoStubBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.camera_enabled;
      LinearLayout cameraEnabled = ViewBindings.findChildViewById(rootView, id);
      if (cameraEnabled == null) {
        break missingId;
      }

      // This is the same ID PermissionImageStubBinding looks up, but each binding searches only
      // under its own root, so the two do not clash.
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
      LinearLayout micEnabled = ViewBindings.findChildViewById(rootView, id);
      if (micEnabled == null) {
        break missingId;
      }

      // Example: with mic_enabled missing but the other three present, the first three lookups
      // pass and the throw names mic_enabled.
      return new PermissionVideoStubBinding((LinearLayout) rootView, cameraEnabled, enableCamera,
          enableMic, micEnabled);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
