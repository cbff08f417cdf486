/*
 * Binds the camera_preview_fragment_v2 layout to typed view references. inflate builds the view
 * tree from that layout and hands its root to bind, which looks up fifteen required child views by
 * ID and only then constructs the binding. Since bind throws on the first ID it cannot find, no
 * binding is returned with a view missing. The returned object holds final references to the root
 * FrameLayout and its children, so callers read views through its fields instead of searching the
 * tree again.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.AutoFitTextureView;
import com.dravador.ui.customviews.CameraViewportRectView;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class CameraPreviewFragmentV2Binding implements ViewBinding {
  /**
   * The top-level view of the inflated tree, kept private and exposed only through getRoot; bind
   * casts it to FrameLayout, so a root of any other type fails there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ImageView changeCameraFaceButton;

  @NonNull
  public final ImageView clickImageButton;

  @NonNull
  public final Button draftsButton;

  @NonNull
  public final PMButton enablePermissionBtn;

  @NonNull
  public final ImageView flashButton;

  @NonNull
  public final RelativeLayout loadingProgressLayout;

  @NonNull
  public final LinearLayout noPermissionLayout;

  @NonNull
  public final PMTextView noPermissionText;

  @NonNull
  public final PMTextView permissionDeniedDetails;

  @NonNull
  public final ImageView pickImageButton;

  @NonNull
  public final PMGlideImageView progressHud;

  /**
   * Both viewport overlays share the CameraViewportRectView type and differ only in the ID they
   * are found under, rectangularViewportOverlay and squareViewportOverlay.
   */
  @NonNull
  public final CameraViewportRectView rectangularViewportOverlay;

  @NonNull
  public final CameraViewportRectView squareViewportOverlay;

  @NonNull
  public final AutoFitTextureView textureView;

  /**
   * Private, so bind is the only way to build an instance; the references are stored as given with
   * no checks here, relying on bind to have rejected nulls.
   */
  private CameraPreviewFragmentV2Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView cancelButton, @NonNull ImageView changeCameraFaceButton,
      @NonNull ImageView clickImageButton, @NonNull Button draftsButton,
      @NonNull PMButton enablePermissionBtn, @NonNull ImageView flashButton,
      @NonNull RelativeLayout loadingProgressLayout, @NonNull LinearLayout noPermissionLayout,
      @NonNull PMTextView noPermissionText, @NonNull PMTextView permissionDeniedDetails,
      @NonNull ImageView pickImageButton, @NonNull PMGlideImageView progressHud,
      @NonNull CameraViewportRectView rectangularViewportOverlay,
      @NonNull CameraViewportRectView squareViewportOverlay,
      @NonNull AutoFitTextureView textureView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.changeCameraFaceButton = changeCameraFaceButton;
    this.clickImageButton = clickImageButton;
    this.draftsButton = draftsButton;
    this.enablePermissionBtn = enablePermissionBtn;
    this.flashButton = flashButton;
    this.loadingProgressLayout = loadingProgressLayout;
    this.noPermissionLayout = noPermissionLayout;
    this.noPermissionText = noPermissionText;
    this.permissionDeniedDetails = permissionDeniedDetails;
    this.pickImageButton = pickImageButton;
    this.progressHud = progressHud;
    this.rectangularViewportOverlay = rectangularViewportOverlay;
    this.squareViewportOverlay = squareViewportOverlay;
    this.textureView = textureView;
  }

  /**
   * Satisfies ViewBinding with the narrower FrameLayout type, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to add the returned root to
   * a hierarchy.
   */
  @NonNull
  public static CameraPreviewFragmentV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraPreviewFragmentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true: passing parent still lets the
    // inflater build layout params for the root, and the inflater then returns the layout's own
    // root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.camera_preview_fragment_v2, parent, false);
    // Attaching is done by hand here, so parent must be non-null whenever attachToParent is true,
    // or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry the expected IDs, including one inflated elsewhere;
   * each lookup searches under rootView through ViewBindings.findChildViewById.
   */
  @NonNull
  public static CameraPreviewFragmentV2Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found, so the code after the block names exactly that view; lookups run in the order
    // written, so if both cancel_button and flash_button are absent, cancel_button is reported.
    missingId: {
      id = R.id.cancel_button;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.change_camera_face_button;
      ImageView changeCameraFaceButton = ViewBindings.findChildViewById(rootView, id);
      if (changeCameraFaceButton == null) {
        break missingId;
      }

      id = R.id.click_image_button;
      ImageView clickImageButton = ViewBindings.findChildViewById(rootView, id);
      if (clickImageButton == null) {
        break missingId;
      }

      id = R.id.drafts_button;
      Button draftsButton = ViewBindings.findChildViewById(rootView, id);
      if (draftsButton == null) {
        break missingId;
      }

      id = R.id.enable_permission_btn;
      PMButton enablePermissionBtn = ViewBindings.findChildViewById(rootView, id);
      if (enablePermissionBtn == null) {
        break missingId;
      }

      id = R.id.flash_button;
      ImageView flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.loading_progress_layout;
      RelativeLayout loadingProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressLayout == null) {
        break missingId;
      }

      id = R.id.no_permission_layout;
      LinearLayout noPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionLayout == null) {
        break missingId;
      }

      id = R.id.no_permission_text;
      PMTextView noPermissionText = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionText == null) {
        break missingId;
      }

      id = R.id.permission_denied_details;
      PMTextView permissionDeniedDetails = ViewBindings.findChildViewById(rootView, id);
      if (permissionDeniedDetails == null) {
        break missingId;
      }

      id = R.id.pick_image_button;
      ImageView pickImageButton = ViewBindings.findChildViewById(rootView, id);
      if (pickImageButton == null) {
        break missingId;
      }

      id = R.id.progress_hud;
      PMGlideImageView progressHud = ViewBindings.findChildViewById(rootView, id);
      if (progressHud == null) {
        break missingId;
      }

      id = R.id.rectangularViewportOverlay;
      CameraViewportRectView rectangularViewportOverlay = ViewBindings.findChildViewById(rootView, id);
      if (rectangularViewportOverlay == null) {
        break missingId;
      }

      id = R.id.squareViewportOverlay;
      CameraViewportRectView squareViewportOverlay = ViewBindings.findChildViewById(rootView, id);
      if (squareViewportOverlay == null) {
        break missingId;
      }

      id = R.id.texture_view;
      AutoFitTextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast assumes the layout root is a
      // FrameLayout and throws ClassCastException otherwise.
      return new CameraPreviewFragmentV2Binding((FrameLayout) rootView, cancelButton,
          changeCameraFaceButton, clickImageButton, draftsButton, enablePermissionBtn, flashButton,
          loadingProgressLayout, noPermissionLayout, noPermissionText, permissionDeniedDetails,
          pickImageButton, progressHud, rectangularViewportOverlay, squareViewportOverlay,
          textureView);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so a failed
    // texture_view lookup yields a message ending in id/texture_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null lets every caller rely on each field of a returned
    // binding being set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
