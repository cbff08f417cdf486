/*
 * Turns a layout resource into a typed holder. inflate builds the view tree and passes it to bind,
 * which finds two required children under a ConstraintLayout root and stores them, with the root,
 * in final fields. Callers either inflate through this class or hand an existing tree to bind, and
 * both paths run the same lookups. A tree that lacks either child raises an exception, so a holder
 * is never returned with a child missing.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class ListingEditorMediaVideoUploadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView videoPreviewUnavailable;

  /**
   * Private, so every instance comes from bind after each view has been found non-null.
   */
  private ListingEditorMediaVideoUploadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space spacer, @NonNull TextView videoPreviewUnavailable) {
    this.rootView = rootView;
    this.spacer = spacer;
    this.videoPreviewUnavailable = videoPreviewUnavailable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingEditorMediaVideoUploadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingEditorMediaVideoUploadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Passing false
    // keeps the root detached; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.listing_editor_media_video_uploading, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingEditorMediaVideoUploadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.video_preview_unavailable;
      TextView videoPreviewUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (videoPreviewUnavailable == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after both lookups have succeeded.
      return new ListingEditorMediaVideoUploadingBinding((ConstraintLayout) rootView, spacer,
          videoPreviewUnavailable);
    }
    // Reached only through a break, so id is the first absent view in lookup order. With spacer
    // missing, the message names spacer even if the text view is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
