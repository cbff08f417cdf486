/*
 * Binds the views of the fragment_image_search_capture layout: a camera preview, capture, flash,
 * gallery, switch and close controls, hint texts and a permission ViewStub, all inside a
 * ConstraintLayout. inflate builds the view tree and delegates to bind. bind takes cameraContainer
 * straight from the root, then resolves the other eleven ids in order. It throws a
 * NullPointerException naming the first one that is absent. The resulting binding is immutable and
 * only references views that the layout owns.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dravador.app.R;

public final class FragmentImageSearchCaptureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because the layout's root element carries this id; no lookup is
   * made for it.
   */
  @NonNull
  public final ConstraintLayout cameraContainer;

  /**
   * A LottieAnimationView from the Lottie library, typed here so callers can drive its animation
   * without casting.
   */
  @NonNull
  public final LottieAnimationView capture;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageButton flash;

  @NonNull
  public final ImageButton gallery;

  @NonNull
  public final View highlight;

  @NonNull
  public final TextView lensCaptureHint;

  /**
   * References the stub itself; once the stub is inflated it removes itself from the hierarchy, so
   * the inflated content must be taken from the inflate call, not from this field.
   */
  @NonNull
  public final ViewStub permissionStub;

  @NonNull
  public final ImageButton switchCamera;

  @NonNull
  public final FrameLayout textureContainer;

  @NonNull
  public final TextView title;

  /**
   * The CameraX PreviewView that receives the camera preview frames.
   */
  @NonNull
  public final PreviewView viewFinder;

  private FragmentImageSearchCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cameraContainer, @NonNull LottieAnimationView capture,
      @NonNull ImageButton close, @NonNull ImageButton flash, @NonNull ImageButton gallery,
      @NonNull View highlight, @NonNull TextView lensCaptureHint,
      @NonNull ViewStub permissionStub, @NonNull ImageButton switchCamera,
      @NonNull FrameLayout textureContainer, @NonNull TextView title,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.cameraContainer = cameraContainer;
    this.capture = capture;
    this.close = close;
    this.flash = flash;
    this.gallery = gallery;
    this.highlight = highlight;
    this.lensCaptureHint = lensCaptureHint;
    this.permissionStub = permissionStub;
    this.switchCamera = switchCamera;
    this.textureContainer = textureContainer;
    this.title = title;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageSearchCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view; the caller must attach getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageSearchCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent requires a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_image_search_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageSearchCaptureBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException, not the missing-id exception.
      ConstraintLayout cameraContainer = (ConstraintLayout) rootView;

      id = R.id.capture;
      // The generic lookup infers the type from this assignment; a non-Lottie view under capture
      // fails with ClassCastException.
      LottieAnimationView capture = ViewBindings.findChildViewById(rootView, id);
      if (capture == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.flash;
      ImageButton flash = ViewBindings.findChildViewById(rootView, id);
      if (flash == null) {
        break missingId;
      }

      id = R.id.gallery;
      ImageButton gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.highlight;
      View highlight = ViewBindings.findChildViewById(rootView, id);
      if (highlight == null) {
        break missingId;
      }

      id = R.id.lens_capture_hint;
      TextView lensCaptureHint = ViewBindings.findChildViewById(rootView, id);
      if (lensCaptureHint == null) {
        break missingId;
      }

      id = R.id.permission_stub;
      // The stub is looked up like any other child. If it has already been inflated and has
      // replaced itself, this lookup returns null and bind reports permission_stub as missing.
      ViewStub permissionStub = ViewBindings.findChildViewById(rootView, id);
      if (permissionStub == null) {
        break missingId;
      }

      id = R.id.switch_camera;
      ImageButton switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.texture_container;
      FrameLayout textureContainer = ViewBindings.findChildViewById(rootView, id);
      if (textureContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_finder;
      // view_finder is checked last. A layout missing both title and view_finder reports only
      // title, because the checks stop at the first miss.
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as cameraContainer; both fields refer to the
      // same ConstraintLayout.
      return new FragmentImageSearchCaptureBinding((ConstraintLayout) rootView, cameraContainer,
          capture, close, flash, gallery, highlight, lensCaptureHint, permissionStub, switchCamera,
          textureContainer, title, viewFinder);
    }
    // id holds the value from the failing step, so the message names that view's resource, for
    // example one ending in id/view_finder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
