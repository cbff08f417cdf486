/*
 * Binds the QR scanner layout, whose ConstraintLayout root holds a close button, a ViewStub for
 * the permission UI and a CameraX PreviewView. Both inflate overloads pass the inflated root to
 * bind. bind exposes the root itself as cameraContainer, then checks the three children in order
 * and throws with the first missing ID.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class FragmentQrcodeScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cameraContainer;

  @NonNull
  public final ImageView close;

  /**
   * The stub is held as found; once inflated, a ViewStub replaces itself in its parent, so this
   * reference then no longer points at a view in the tree.
   */
  @NonNull
  public final ViewStub permissionStub;

  @NonNull
  public final PreviewView preView;

  private FragmentQrcodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cameraContainer, @NonNull ImageView close,
      @NonNull ViewStub permissionStub, @NonNull PreviewView preView) {
    this.rootView = rootView;
    this.cameraContainer = cameraContainer;
    this.close = close;
    this.permissionStub = permissionStub;
    this.preView = preView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_qrcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast at the top of bind runs before any lookup, so a root of another type fails with
   * ClassCastException before the missing-ID check can report anything.
   */
  @NonNull
  public static FragmentQrcodeScannerBinding bind(@NonNull View rootView) {
    // The root view doubles as the camera container; the other children are looked up by ID.
    ConstraintLayout cameraContainer = (ConstraintLayout) rootView;
        int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.permission_stub;
      ViewStub permissionStub = ViewBindings.findChildViewById(rootView, id);
      if (permissionStub == null) {
        break missingId;
      }

      id = R.id.preView;
      PreviewView preView = ViewBindings.findChildViewById(rootView, id);
      if (preView == null) {
        break missingId;
      }

      // cameraContainer and rootView are the same object passed twice, so getRoot and the
      // cameraContainer field always return the same ConstraintLayout.
      return new FragmentQrcodeScannerBinding((ConstraintLayout) rootView, cameraContainer, close,
          permissionStub, preView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
