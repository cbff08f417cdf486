/*
 * Binds the views of the fragment_listing_video_edit layout to typed, final fields: back arrow,
 * add-text and sound icons, next and title texts, an overlay view, and a video container holding a
 * texture surface. inflate creates the view tree and hands its root to bind, which resolves each
 * required id beneath the root in turn. An instance exists only if all eight views are found;
 * otherwise a NullPointerException reports the first missing id by name.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.overlay.view.OverlayView;
import com.dravador.ui.customviews.AutoFitTextureView;

public final class FragmentListingVideoEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addText;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView next;

  @NonNull
  public final OverlayView overlayView;

  @NonNull
  public final ImageView sound;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final AutoFitTextureView videoSurface;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private FragmentListingVideoEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addText, @NonNull ImageView backArrow, @NonNull TextView next,
      @NonNull OverlayView overlayView, @NonNull ImageView sound, @NonNull TextView title,
      @NonNull FrameLayout videoContainer, @NonNull AutoFitTextureView videoSurface) {
    this.rootView = rootView;
    this.addText = addText;
    this.backArrow = backArrow;
    this.next = next;
    this.overlayView = overlayView;
    this.sound = sound;
    this.title = title;
    this.videoContainer = videoContainer;
    this.videoSurface = videoSurface;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListingVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListingVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does it only when asked. The root is
    // therefore attached at most once, and a non-null parent is needed in that case.
    View root = inflater.inflate(R.layout.fragment_listing_video_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListingVideoEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block ends either by returning a full binding or by a break that leaves id set to the
    // view that was not found. For example, with add_text present but back_arrow absent, the
    // message names back_arrow.
    missingId: {
      id = R.id.add_text;
      ImageView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      OverlayView overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.sound;
      ImageView sound = ViewBindings.findChildViewById(rootView, id);
      if (sound == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when all views were found.
      return new FragmentListingVideoEditBinding((ConstraintLayout) rootView, addText, backArrow,
          next, overlayView, sound, title, videoContainer, videoSurface);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name in package:id/entry form, for instance one
    // ending in id/sound when the sound view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
