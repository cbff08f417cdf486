/*
 * Binds the permission_image_stub layout, a LinearLayout root with one enable_camera button. Both
 * inflate overloads lead to bind, which finds that button below the root and passes it with the
 * cast root to the private constructor. With only one lookup, a missing view always produces the
 * exception naming enable_camera.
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

public final class PermissionImageStubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button enableCamera;

  private PermissionImageStubBinding(@NonNull LinearLayout rootView,
      @NonNull Button enableCamera) {
    this.rootView = rootView;
    this.enableCamera = enableCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionImageStubBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller adds the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionImageStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches separately, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.permission_image_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionImageStubBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.enable_camera;
      Button enableCamera = ViewBindings.findChildViewById(rootView, id);
      if (enableCamera == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new PermissionImageStubBinding((LinearLayout) rootView, enableCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
