/*
 * Binds the auto-mode tutorial layout to typed final fields: a ConstraintLayout holding a continue
 * button, an image, an instruction text and five guidelines. Both inflate methods end in bind, as
 * do callers that already hold a root. bind looks each child up by ID and builds an instance only
 * once all of them were found, and nothing changes after construction.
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

public final class FacialcaptureFragmentAutoModeTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final Guideline guidelineBottomImage;

  @NonNull
  public final Guideline guidelineEndMargin;

  @NonNull
  public final Guideline guidelineStartMargin;

  @NonNull
  public final Guideline guidelineTopButton;

  @NonNull
  public final Guideline guidelineTopImage;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialTextView messageInstructions;

  /**
   * bind must pass its arguments in exactly this order; the five Guideline parameters share a
   * type, so swapping two would still compile and bind the wrong lines.
   */
  private FacialcaptureFragmentAutoModeTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonContinue, @NonNull Guideline guidelineBottomImage,
      @NonNull Guideline guidelineEndMargin, @NonNull Guideline guidelineStartMargin,
      @NonNull Guideline guidelineTopButton, @NonNull Guideline guidelineTopImage,
      @NonNull AppCompatImageView image, @NonNull MaterialTextView messageInstructions) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.guidelineBottomImage = guidelineBottomImage;
    this.guidelineEndMargin = guidelineEndMargin;
    this.guidelineStartMargin = guidelineStartMargin;
    this.guidelineTopButton = guidelineTopButton;
    this.guidelineTopImage = guidelineTopImage;
    this.image = image;
    this.messageInstructions = messageInstructions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacialcaptureFragmentAutoModeTutorialBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacialcaptureFragmentAutoModeTutorialBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attach set to false lets the parent shape the root's layout
    // params, while attaching is left to the flag; when attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.facialcapture_fragment_auto_mode_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacialcaptureFragmentAutoModeTutorialBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the ID that failed, which is the
    // first missing child in this order.
    int id;
    missingId: {
      id = R.id.buttonContinue;
      // findChildViewById searches the root's descendants, not the root itself; the result is cast
      // to the variable's type, so a view of another class under this ID fails with
      // ClassCastException rather than being reported missing.
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.guidelineBottomImage;
      Guideline guidelineBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottomImage == null) {
        break missingId;
      }

      id = R.id.guidelineEndMargin;
      Guideline guidelineEndMargin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEndMargin == null) {
        break missingId;
      }

      id = R.id.guidelineStartMargin;
      Guideline guidelineStartMargin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStartMargin == null) {
        break missingId;
      }

      id = R.id.guidelineTopButton;
      Guideline guidelineTopButton = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopButton == null) {
        break missingId;
      }

      id = R.id.guidelineTopImage;
      Guideline guidelineTopImage = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopImage == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.messageInstructions;
      MaterialTextView messageInstructions = ViewBindings.findChildViewById(rootView, id);
      if (messageInstructions == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a view of another class, even
      // though every child was found.
      return new FacialcaptureFragmentAutoModeTutorialBinding((ConstraintLayout) rootView,
          buttonContinue, guidelineBottomImage, guidelineEndMargin, guidelineStartMargin,
          guidelineTopButton, guidelineTopImage, image, messageInstructions);
    }
    // Example: with buttonContinue present and guidelineBottomImage absent, id still equals
    // R.id.guidelineBottomImage, so the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
