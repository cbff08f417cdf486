/*
 * Binds the listing editor's video preview layout to typed fields: an AutoFitTextureView inside a
 * container, an overlay image, delete, replace and close controls, an error view and two
 * guidelines. inflate builds the tree from that layout and hands it to bind, or a caller binds an
 * existing tree directly. bind requires every child, looks them up in a fixed order, and throws
 * for the first one absent.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.AutoFitTextureView;
import com.dravador.ui.customviews.PMGlideImageView;

/**
 * All fields are final and set once by the private constructor, so an instance always holds the
 * views of a single tree.
 */
public final class FragmentListingEditorVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is only a positioning helper, yet bind requires it like any visible child.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final PMGlideImageView overlay;

  @NonNull
  public final LinearLayout previewError;

  @NonNull
  public final LinearLayout replace;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final AutoFitTextureView videoSurface;

  private FragmentListingEditorVideoPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ImageView close, @NonNull LinearLayout delete,
      @NonNull PMGlideImageView overlay, @NonNull LinearLayout previewError,
      @NonNull LinearLayout replace, @NonNull Guideline topGuideline,
      @NonNull FrameLayout videoContainer, @NonNull AutoFitTextureView videoSurface) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.close = close;
    this.delete = delete;
    this.overlay = overlay;
    this.previewError = previewError;
    this.replace = replace;
    this.topGuideline = topGuideline;
    this.videoContainer = videoContainer;
    this.videoSurface = videoSurface;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListingEditorVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListingEditorVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the layout root; addView below attaches it only when
    // asked, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_listing_editor_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListingEditorVideoPreviewBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: any failed lookup breaks to the error path, and only full success returns
    // from inside the block.
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.delete;
      LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.overlay;
      PMGlideImageView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.preview_error;
      LinearLayout previewError = ViewBindings.findChildViewById(rootView, id);
      if (previewError == null) {
        break missingId;
      }

      id = R.id.replace;
      LinearLayout replace = ViewBindings.findChildViewById(rootView, id);
      if (replace == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_surface;
      AutoFitTextureView videoSurface = ViewBindings.findChildViewById(rootView, id);
      if (videoSurface == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and a root of a different type throws
      // ClassCastException here.
      return new FragmentListingEditorVideoPreviewBinding((ConstraintLayout) rootView, bottomGuideline,
          close, delete, overlay, previewError, replace, topGuideline, videoContainer, videoSurface);
    }
    // id still holds the ID whose lookup failed. For example, if only video_surface is missing,
    // every earlier lookup succeeded and the message names video_surface.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
