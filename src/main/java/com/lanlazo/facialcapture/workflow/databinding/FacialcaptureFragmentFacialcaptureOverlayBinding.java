/*
 * Binds the face capture overlay layout to typed final fields: a ConstraintLayout holding cancel
 * and capture image buttons, a countdown timer view, a hint message, a preview image, an oval, a
 * success dialog with its text, and five guidelines. Both inflate methods end in bind, which
 * resolves each child by ID in a fixed order and throws on the first one that is absent.
 * facialcaptureOverlayLayout is never looked up; it is the root itself, so it and rootView are one
 * object. Instances hold no state beyond these final references.
 */
package com.lanlazo.facialcapture.workflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.lanlazo.facialcapture.workflow.R;
import com.lanlazo.facialcapture.workflow.widget.CountdownTimerView;

/**
 * The constructor is private, so bind is the only source of instances, and every field is non-null
 * once a caller has one.
 */
public final class FacialcaptureFragmentFacialcaptureOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView buttonCancel;

  @NonNull
  public final AppCompatImageView buttonCapture;

  /**
   * Declared as CountdownTimerView, so the view under this ID must be of that class, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final CountdownTimerView countdownTimer;

  /**
   * Not found by lookup: bind fills it with the root itself, giving callers a named handle to the
   * whole overlay.
   */
  @NonNull
  public final ConstraintLayout facialcaptureOverlayLayout;

  @NonNull
  public final Guideline guidelineBottomButton;

  @NonNull
  public final Guideline guidelineEndButton;

  @NonNull
  public final Guideline guidelineStartButton;

  @NonNull
  public final Guideline guidelineTopButton;

  @NonNull
  public final Guideline guidelineTopCaptureButton;

  @NonNull
  public final MaterialTextView hintMessage;

  @NonNull
  public final AppCompatImageView imagePreview;

  @NonNull
  public final AppCompatImageView oval;

  @NonNull
  public final LinearLayout successDialog;

  @NonNull
  public final AppCompatTextView successDialogText;

  /**
   * bind must pass its arguments in exactly this order; four AppCompatImageView and five Guideline
   * parameters share types, so a swap would still compile and bind the wrong view.
   */
  private FacialcaptureFragmentFacialcaptureOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView buttonCancel, @NonNull AppCompatImageView buttonCapture,
      @NonNull CountdownTimerView countdownTimer,
      @NonNull ConstraintLayout facialcaptureOverlayLayout,
      @NonNull Guideline guidelineBottomButton, @NonNull Guideline guidelineEndButton,
      @NonNull Guideline guidelineStartButton, @NonNull Guideline guidelineTopButton,
      @NonNull Guideline guidelineTopCaptureButton, @NonNull MaterialTextView hintMessage,
      @NonNull AppCompatImageView imagePreview, @NonNull AppCompatImageView oval,
      @NonNull LinearLayout successDialog, @NonNull AppCompatTextView successDialogText) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCapture = buttonCapture;
    this.countdownTimer = countdownTimer;
    this.facialcaptureOverlayLayout = facialcaptureOverlayLayout;
    this.guidelineBottomButton = guidelineBottomButton;
    this.guidelineEndButton = guidelineEndButton;
    this.guidelineStartButton = guidelineStartButton;
    this.guidelineTopButton = guidelineTopButton;
    this.guidelineTopCaptureButton = guidelineTopCaptureButton;
    this.hintMessage = hintMessage;
    this.imagePreview = imagePreview;
    this.oval = oval;
    this.successDialog = successDialog;
    this.successDialogText = successDialogText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacialcaptureFragmentFacialcaptureOverlayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacialcaptureFragmentFacialcaptureOverlayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent takes part in inflation so it can supply layout params, but attaching is left to
    // the flag; parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.facialcapture_fragment_facialcapture_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacialcaptureFragmentFacialcaptureOverlayBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the first missing child in
    // lookup order.
    int id;
    // Labeled block: any failed lookup breaks to the exception below, and construction is skipped.
    missingId: {
      id = R.id.buttonCancel;
      // findChildViewById searches below the root, never the root itself; the result is cast to
      // the variable's type, so a wrong view class fails with ClassCastException instead of
      // counting as missing.
      AppCompatImageView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonCapture;
      AppCompatImageView buttonCapture = ViewBindings.findChildViewById(rootView, id);
      if (buttonCapture == null) {
        break missingId;
      }

      id = R.id.countdownTimer;
      CountdownTimerView countdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimer == null) {
        break missingId;
      }

      // The root is taken directly because a descendant search would never return it. This cast
      // comes before the guideline lookups, so a root of another class fails here before any later
      // child is checked.
      ConstraintLayout facialcaptureOverlayLayout = (ConstraintLayout) rootView;

      id = R.id.guidelineBottomButton;
      Guideline guidelineBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottomButton == null) {
        break missingId;
      }

      id = R.id.guidelineEndButton;
      Guideline guidelineEndButton = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEndButton == null) {
        break missingId;
      }

      id = R.id.guidelineStartButton;
      Guideline guidelineStartButton = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStartButton == null) {
        break missingId;
      }

      id = R.id.guidelineTopButton;
      Guideline guidelineTopButton = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopButton == null) {
        break missingId;
      }

      id = R.id.guidelineTopCaptureButton;
      Guideline guidelineTopCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopCaptureButton == null) {
        break missingId;
      }

      id = R.id.hintMessage;
      MaterialTextView hintMessage = ViewBindings.findChildViewById(rootView, id);
      if (hintMessage == null) {
        break missingId;
      }

      id = R.id.imagePreview;
      AppCompatImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.oval;
      AppCompatImageView oval = ViewBindings.findChildViewById(rootView, id);
      if (oval == null) {
        break missingId;
      }

      id = R.id.successDialog;
      LinearLayout successDialog = ViewBindings.findChildViewById(rootView, id);
      if (successDialog == null) {
        break missingId;
      }

      id = R.id.successDialogText;
      AppCompatTextView successDialogText = ViewBindings.findChildViewById(rootView, id);
      if (successDialogText == null) {
        break missingId;
      }

      // Casts the root again; both casts yield the same object, so rootView and
      // facialcaptureOverlayLayout end up identical.
      return new FacialcaptureFragmentFacialcaptureOverlayBinding((ConstraintLayout) rootView,
          buttonCancel, buttonCapture, countdownTimer, facialcaptureOverlayLayout,
          guidelineBottomButton, guidelineEndButton, guidelineStartButton, guidelineTopButton,
          guidelineTopCaptureButton, hintMessage, imagePreview, oval, successDialog,
          successDialogText);
    }
    // Example: with the first three children present and guidelineBottomButton absent, id holds
    // R.id.guidelineBottomButton, and getResourceName expands it to its package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
