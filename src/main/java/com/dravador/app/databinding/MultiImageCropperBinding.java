/*
 * Gives typed access to the views of the multi_image_cropper layout under a FrameLayout root. That
 * covers a cropping view, a thumbnail strip, a title bar with back and next controls, and three
 * viewport overlays: landscape, portrait and square. Both inflate overloads end in bind, which
 * looks up all nine children in a fixed order. bind builds the binding only after every lookup
 * succeeds and throws with the first missing view's resource name otherwise. The root is cast only
 * when the constructor is called, so a wrong root type shows up after all lookups have passed.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.CameraViewportRectView;
import com.dravador.ui.customviews.ImageCropperView;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMRecyclerView;
import com.dravador.ui.customviews.PMTextView;

public final class MultiImageCropperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view the user crops in; required, and looked up first.
   */
  @NonNull
  public final ImageCropperView croppableView;

  /**
   * Recycler strip for the image thumbnails, typed as the custom PMRecyclerView.
   */
  @NonNull
  public final PMRecyclerView imagesThumbnailContainer;

  @NonNull
  public final ImageView leftNavButton;

  /**
   * Container for the bar views; leftNavButton, nextButton and titleTextView are found by their
   * own ids and are not read through it.
   */
  @NonNull
  public final RelativeLayout newCropImageActionBarView;

  @NonNull
  public final PMButton nextButton;

  /**
   * One of three CameraViewportRectView overlays held side by side; the binding only exposes them,
   * and whatever decides which one is shown lives in its callers.
   */
  @NonNull
  public final CameraViewportRectView rectangularLandscapeCroppableSpace;

  @NonNull
  public final CameraViewportRectView rectangularPortraitCroppableSpace;

  @NonNull
  public final CameraViewportRectView squareCroppableSpace;

  @NonNull
  public final PMTextView titleTextView;

  private MultiImageCropperBinding(@NonNull FrameLayout rootView,
      @NonNull ImageCropperView croppableView,
      @NonNull PMRecyclerView imagesThumbnailContainer, @NonNull ImageView leftNavButton,
      @NonNull RelativeLayout newCropImageActionBarView, @NonNull PMButton nextButton,
      @NonNull CameraViewportRectView rectangularLandscapeCroppableSpace,
      @NonNull CameraViewportRectView rectangularPortraitCroppableSpace,
      @NonNull CameraViewportRectView squareCroppableSpace, @NonNull PMTextView titleTextView) {
    this.rootView = rootView;
    this.croppableView = croppableView;
    this.imagesThumbnailContainer = imagesThumbnailContainer;
    this.leftNavButton = leftNavButton;
    this.newCropImageActionBarView = newCropImageActionBarView;
    this.nextButton = nextButton;
    this.rectangularLandscapeCroppableSpace = rectangularLandscapeCroppableSpace;
    this.rectangularPortraitCroppableSpace = rectangularPortraitCroppableSpace;
    this.squareCroppableSpace = squareCroppableSpace;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiImageCropperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiImageCropperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.multi_image_cropper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiImageCropperBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so any break out of this block leaves id naming the view that
    // was not found.
    missingId: {
      // The order is croppable_view, images_thumbnail_container, leftNavButton,
      // new_crop_image_action_bar_view, nextButton, then the landscape, portrait and square
      // spaces, then titleTextView. A layout lacking both nextButton and titleTextView reports
      // nextButton.
      id = R.id.croppable_view;
      ImageCropperView croppableView = ViewBindings.findChildViewById(rootView, id);
      if (croppableView == null) {
        break missingId;
      }

      id = R.id.images_thumbnail_container;
      PMRecyclerView imagesThumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (imagesThumbnailContainer == null) {
        break missingId;
      }

      id = R.id.leftNavButton;
      ImageView leftNavButton = ViewBindings.findChildViewById(rootView, id);
      if (leftNavButton == null) {
        break missingId;
      }

      id = R.id.new_crop_image_action_bar_view;
      RelativeLayout newCropImageActionBarView = ViewBindings.findChildViewById(rootView, id);
      if (newCropImageActionBarView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      PMButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The three overlays share the CameraViewportRectView type, so their ids are the only thing
      // that tells them apart; swapping two ids in the layout would swap the fields silently.
      id = R.id.rectangular_landscape_croppable_space;
      CameraViewportRectView rectangularLandscapeCroppableSpace = ViewBindings.findChildViewById(rootView, id);
      if (rectangularLandscapeCroppableSpace == null) {
        break missingId;
      }

      id = R.id.rectangular_portrait_croppable_space;
      CameraViewportRectView rectangularPortraitCroppableSpace = ViewBindings.findChildViewById(rootView, id);
      if (rectangularPortraitCroppableSpace == null) {
        break missingId;
      }

      id = R.id.square_croppable_space;
      CameraViewportRectView squareCroppableSpace = ViewBindings.findChildViewById(rootView, id);
      if (squareCroppableSpace == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      PMTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The FrameLayout cast happens only here, after all nine lookups, so a wrongly typed root
      // throws ClassCastException rather than the missing-view error.
      return new MultiImageCropperBinding((FrameLayout) rootView, croppableView,
          imagesThumbnailContainer, leftNavButton, newCropImageActionBarView, nextButton,
          rectangularLandscapeCroppableSpace, rectangularPortraitCroppableSpace,
          squareCroppableSpace, titleTextView);
    }
    // getResourceName turns the stored id into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
