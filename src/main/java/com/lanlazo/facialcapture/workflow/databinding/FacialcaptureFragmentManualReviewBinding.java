/*
 * Turns the manual review layout into one object holding typed references to its views: a confirm
 * button, a retake button, a text view, an image preview and six guidelines. Callers either
 * inflate the layout through one of the inflate methods or pass an already inflated view to bind.
 * Both paths end in bind, which looks up every child by id and hands them to the private
 * constructor. Once built, the object holds only final references, so views are found once rather
 * than on each access, and getRoot gives the view to place on screen.
 */
package com.lanlazo.facialcapture.workflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.lanlazo.facialcapture.workflow.R;

/**
 * Instances come only from bind, so every field is non-null once an object exists.
 */
public final class FacialcaptureFragmentManualReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonConfirmImage;

  @NonNull
  public final MaterialButton buttonRetake;

  @NonNull
  public final MaterialTextView captureReviewText;

  /**
   * The guideline fields are looked up and stored like any other child, so removing one from the
   * layout makes bind fail even if no caller reads it.
   */
  @NonNull
  public final Guideline guidelineEndButtonConfirmImage;

  @NonNull
  public final Guideline guidelineEndButtonRetake;

  @NonNull
  public final Guideline guidelineStartButtonConfirmImage;

  @NonNull
  public final Guideline guidelineStartButtonRetake;

  @NonNull
  public final Guideline guidelineTopButton;

  @NonNull
  public final Guideline guidelineTopImageRow1;

  @NonNull
  public final AppCompatImageView imagePreview;

  private FacialcaptureFragmentManualReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonConfirmImage, @NonNull MaterialButton buttonRetake,
      @NonNull MaterialTextView captureReviewText,
      @NonNull Guideline guidelineEndButtonConfirmImage,
      @NonNull Guideline guidelineEndButtonRetake,
      @NonNull Guideline guidelineStartButtonConfirmImage,
      @NonNull Guideline guidelineStartButtonRetake, @NonNull Guideline guidelineTopButton,
      @NonNull Guideline guidelineTopImageRow1, @NonNull AppCompatImageView imagePreview) {
    this.rootView = rootView;
    this.buttonConfirmImage = buttonConfirmImage;
    this.buttonRetake = buttonRetake;
    this.captureReviewText = captureReviewText;
    this.guidelineEndButtonConfirmImage = guidelineEndButtonConfirmImage;
    this.guidelineEndButtonRetake = guidelineEndButtonRetake;
    this.guidelineStartButtonConfirmImage = guidelineStartButtonConfirmImage;
    this.guidelineStartButtonRetake = guidelineStartButtonRetake;
    this.guidelineTopButton = guidelineTopButton;
    this.guidelineTopImageRow1 = guidelineTopImageRow1;
    this.imagePreview = imagePreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacialcaptureFragmentManualReviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not derived from any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacialcaptureFragmentManualReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the call returns the layout root
    // rather than the parent while the parent still supplies layout parameters; the root is then
    // added by hand. A non-null parent is required whenever attachToParent is true, since it is
    // dereferenced below.
    View root = inflater.inflate(R.layout.facialcapture_fragment_manual_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacialcaptureFragmentManualReviewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Any break skips the return at the end of the block and falls through to the throw; an object
    // is built only when all ten lookups succeed.
    missingId: {
      id = R.id.buttonConfirmImage;
      // A null result means the layout under rootView has no view with this id.
      MaterialButton buttonConfirmImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmImage == null) {
        break missingId;
      }

      id = R.id.buttonRetake;
      MaterialButton buttonRetake = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetake == null) {
        break missingId;
      }

      id = R.id.captureReviewText;
      MaterialTextView captureReviewText = ViewBindings.findChildViewById(rootView, id);
      if (captureReviewText == null) {
        break missingId;
      }

      id = R.id.guidelineEndButtonConfirmImage;
      Guideline guidelineEndButtonConfirmImage = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEndButtonConfirmImage == null) {
        break missingId;
      }

      id = R.id.guidelineEndButtonRetake;
      Guideline guidelineEndButtonRetake = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEndButtonRetake == null) {
        break missingId;
      }

      id = R.id.guidelineStartButtonConfirmImage;
      Guideline guidelineStartButtonConfirmImage = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStartButtonConfirmImage == null) {
        break missingId;
      }

      id = R.id.guidelineStartButtonRetake;
      Guideline guidelineStartButtonRetake = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStartButtonRetake == null) {
        break missingId;
      }

      id = R.id.guidelineTopButton;
      Guideline guidelineTopButton = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopButton == null) {
        break missingId;
      }

      id = R.id.guidelineTopImageRow1;
      Guideline guidelineTopImageRow1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopImageRow1 == null) {
        break missingId;
      }

      id = R.id.imagePreview;
      AppCompatImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FacialcaptureFragmentManualReviewBinding((ConstraintLayout) rootView,
          buttonConfirmImage, buttonRetake, captureReviewText, guidelineEndButtonConfirmImage,
          guidelineEndButtonRetake, guidelineStartButtonConfirmImage, guidelineStartButtonRetake,
          guidelineTopButton, guidelineTopImageRow1, imagePreview);
    }
    // Converts the numeric id into its full resource name for the message. For example, if
    // buttonConfirmImage is found but buttonRetake is not, id still holds R.id.buttonRetake, and
    // the message names that view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
