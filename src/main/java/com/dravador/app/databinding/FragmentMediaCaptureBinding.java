/*
 * Holds typed references to the views of the media capture layout, which has a ConstraintLayout at
 * its root. The inflate overloads create the tree and pass it to bind. bind resolves each child by
 * ID in order, stops at the first one it cannot find and throws with its resource name; otherwise
 * it hands every view to the private constructor. The root is returned by getRoot and is also
 * exposed as cameraContainer.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.dravador.app.R;
import com.dravador.ui.customviews.CameraViewportRectView;

public final class FragmentMediaCaptureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the private root, assigned by a cast in bind rather than found by ID.
   */
  @NonNull
  public final ConstraintLayout cameraContainer;

  @NonNull
  public final LottieAnimationView capture;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final CameraViewportRectView cropOverlay;

  @NonNull
  public final MaterialButton drafts;

  @NonNull
  public final ImageButton flash;

  @NonNull
  public final ImageButton gallery;

  @NonNull
  public final TextView holdForVideo;

  /**
   * Refers to the ViewStub itself. Once the stub is inflated, its layout replaces it in the
   * hierarchy, and this field keeps pointing at the detached stub rather than the inflated
   * content.
   */
  @NonNull
  public final ViewStub permissionStub;

  @NonNull
  public final TextView photoTab;

  @NonNull
  public final MaterialButton shop;

  @NonNull
  public final ImageButton switchCamera;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final TextView videoTab;

  @NonNull
  public final PreviewView viewFinder;

  /**
   * Called only from bind once every lookup has produced a view, so no field is null.
   */
  private FragmentMediaCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cameraContainer, @NonNull LottieAnimationView capture,
      @NonNull ImageButton close, @NonNull CameraViewportRectView cropOverlay,
      @NonNull MaterialButton drafts, @NonNull ImageButton flash, @NonNull ImageButton gallery,
      @NonNull TextView holdForVideo, @NonNull ViewStub permissionStub, @NonNull TextView photoTab,
      @NonNull MaterialButton shop, @NonNull ImageButton switchCamera,
      @NonNull LinearLayout tabContainer, @NonNull TextView videoTab,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.cameraContainer = cameraContainer;
    this.capture = capture;
    this.close = close;
    this.cropOverlay = cropOverlay;
    this.drafts = drafts;
    this.flash = flash;
    this.gallery = gallery;
    this.holdForVideo = holdForVideo;
    this.permissionStub = permissionStub;
    this.photoTab = photoTab;
    this.shop = shop;
    this.switchCamera = switchCamera;
    this.tabContainer = tabContainer;
    this.videoTab = videoTab;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so attaching is a separate step below; the parent, if
    // given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_media_capture, parent, false);
    // Passing a null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root that contains all fourteen IDs below. For example, if flash
   * is missing, the lookups for capture through drafts succeed and id is left as R.id.flash. The
   * method then throws naming that resource.
   */
  @NonNull
  public static FragmentMediaCaptureBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so the message after a break names the missing
    // view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails immediately with
      // ClassCastException.
      ConstraintLayout cameraContainer = (ConstraintLayout) rootView;

      id = R.id.capture;
      LottieAnimationView capture = ViewBindings.findChildViewById(rootView, id);
      if (capture == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.crop_overlay;
      CameraViewportRectView cropOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cropOverlay == null) {
        break missingId;
      }

      id = R.id.drafts;
      MaterialButton drafts = ViewBindings.findChildViewById(rootView, id);
      if (drafts == null) {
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

      id = R.id.hold_for_video;
      TextView holdForVideo = ViewBindings.findChildViewById(rootView, id);
      if (holdForVideo == null) {
        break missingId;
      }

      id = R.id.permission_stub;
      ViewStub permissionStub = ViewBindings.findChildViewById(rootView, id);
      if (permissionStub == null) {
        break missingId;
      }

      id = R.id.photo_tab;
      TextView photoTab = ViewBindings.findChildViewById(rootView, id);
      if (photoTab == null) {
        break missingId;
      }

      id = R.id.shop;
      MaterialButton shop = ViewBindings.findChildViewById(rootView, id);
      if (shop == null) {
        break missingId;
      }

      id = R.id.switch_camera;
      ImageButton switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.tab_container;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.video_tab;
      TextView videoTab = ViewBindings.findChildViewById(rootView, id);
      if (videoTab == null) {
        break missingId;
      }

      id = R.id.view_finder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the private root and cameraContainer
      // receive the same object.
      return new FragmentMediaCaptureBinding((ConstraintLayout) rootView, cameraContainer, capture,
          close, cropOverlay, drafts, flash, gallery, holdForVideo, permissionStub, photoTab, shop,
          switchCamera, tabContainer, videoTab, viewFinder);
    }
    // Reached only by a break; converts the ID to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
