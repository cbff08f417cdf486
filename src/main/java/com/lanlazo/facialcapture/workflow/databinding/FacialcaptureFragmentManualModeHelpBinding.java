/*
 * Binds the manual-mode help layout to typed final fields: a ConstraintLayout holding a continue
 * button, two titles, eight guidelines, and four numbered steps each made of an image, a message
 * and a group view. Both inflate methods end in bind, which resolves all twenty-three children by
 * ID in field order and builds an instance only if none is absent. The first absent ID stops the
 * walk and is reported in a NullPointerException, so IDs after it are never checked. Instances
 * carry no state beyond these references, which are fixed at construction.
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
 * The constructor is private, so bind alone creates instances, and a visible instance always has
 * all twenty-four references set, the root included.
 */
public final class FacialcaptureFragmentManualModeHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final Guideline guidelineBottomImageRow1;

  @NonNull
  public final Guideline guidelineBottomImageRow2;

  @NonNull
  public final Guideline guidelineEndMargin;

  @NonNull
  public final Guideline guidelineMarginTop2;

  @NonNull
  public final Guideline guidelineStartMargin;

  @NonNull
  public final Guideline guidelineTopButton;

  @NonNull
  public final Guideline guidelineTopImageRow1;

  @NonNull
  public final Guideline guidelineTopImageRow2;

  /**
   * Step fields come in sets sharing a number (imageStepN, messageStepN and stepNGroup, for N of
   * 1, 2, 4 and 5); bind looks them up by kind, all images first, then messages, then groups.
   */
  @NonNull
  public final AppCompatImageView imageStep1;

  @NonNull
  public final AppCompatImageView imageStep2;

  @NonNull
  public final AppCompatImageView imageStep4;

  @NonNull
  public final AppCompatImageView imageStep5;

  @NonNull
  public final MaterialTextView messageStep1;

  @NonNull
  public final MaterialTextView messageStep2;

  @NonNull
  public final MaterialTextView messageStep4;

  @NonNull
  public final MaterialTextView messageStep5;

  /**
   * Typed as plain View, so any view class under this ID is accepted.
   */
  @NonNull
  public final View step1Group;

  @NonNull
  public final View step2Group;

  @NonNull
  public final View step4Group;

  @NonNull
  public final View step5Group;

  /**
   * Both titles are required like every other child; losing either from the layout makes bind
   * throw.
   */
  @NonNull
  public final MaterialTextView titleDo;

  @NonNull
  public final MaterialTextView titleDoNot;

  /**
   * bind must pass its arguments in exactly this order; eight Guidelines, four images, six
   * MaterialTextViews and four Views share types, so a swap would compile and bind the wrong view.
   */
  private FacialcaptureFragmentManualModeHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonContinue, @NonNull Guideline guidelineBottomImageRow1,
      @NonNull Guideline guidelineBottomImageRow2, @NonNull Guideline guidelineEndMargin,
      @NonNull Guideline guidelineMarginTop2, @NonNull Guideline guidelineStartMargin,
      @NonNull Guideline guidelineTopButton, @NonNull Guideline guidelineTopImageRow1,
      @NonNull Guideline guidelineTopImageRow2, @NonNull AppCompatImageView imageStep1,
      @NonNull AppCompatImageView imageStep2, @NonNull AppCompatImageView imageStep4,
      @NonNull AppCompatImageView imageStep5, @NonNull MaterialTextView messageStep1,
      @NonNull MaterialTextView messageStep2, @NonNull MaterialTextView messageStep4,
      @NonNull MaterialTextView messageStep5, @NonNull View step1Group, @NonNull View step2Group,
      @NonNull View step4Group, @NonNull View step5Group, @NonNull MaterialTextView titleDo,
      @NonNull MaterialTextView titleDoNot) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.guidelineBottomImageRow1 = guidelineBottomImageRow1;
    this.guidelineBottomImageRow2 = guidelineBottomImageRow2;
    this.guidelineEndMargin = guidelineEndMargin;
    this.guidelineMarginTop2 = guidelineMarginTop2;
    this.guidelineStartMargin = guidelineStartMargin;
    this.guidelineTopButton = guidelineTopButton;
    this.guidelineTopImageRow1 = guidelineTopImageRow1;
    this.guidelineTopImageRow2 = guidelineTopImageRow2;
    this.imageStep1 = imageStep1;
    this.imageStep2 = imageStep2;
    this.imageStep4 = imageStep4;
    this.imageStep5 = imageStep5;
    this.messageStep1 = messageStep1;
    this.messageStep2 = messageStep2;
    this.messageStep4 = messageStep4;
    this.messageStep5 = messageStep5;
    this.step1Group = step1Group;
    this.step2Group = step2Group;
    this.step4Group = step4Group;
    this.step5Group = step5Group;
    this.titleDo = titleDo;
    this.titleDoNot = titleDoNot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacialcaptureFragmentManualModeHelpBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacialcaptureFragmentManualModeHelpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent takes part in inflation so it can supply layout params, but attaching is left to
    // the flag; parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.facialcapture_fragment_manual_mode_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacialcaptureFragmentManualModeHelpBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still names the first missing child in lookup
    // order.
    int id;
    // Labeled block: a failed lookup breaks straight to the exception below, and construction is
    // skipped.
    missingId: {
      id = R.id.buttonContinue;
      // findChildViewById searches the root's descendants, not the root itself; the result is cast
      // to the variable's type, so a view of another class fails with ClassCastException instead
      // of being reported missing.
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      // The eight guidelines are checked in field order, so if several are absent, only the first
      // in that order is reported.
      id = R.id.guidelineBottomImageRow1;
      Guideline guidelineBottomImageRow1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottomImageRow1 == null) {
        break missingId;
      }

      id = R.id.guidelineBottomImageRow2;
      Guideline guidelineBottomImageRow2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottomImageRow2 == null) {
        break missingId;
      }

      id = R.id.guidelineEndMargin;
      Guideline guidelineEndMargin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEndMargin == null) {
        break missingId;
      }

      id = R.id.guidelineMarginTop2;
      Guideline guidelineMarginTop2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMarginTop2 == null) {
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

      id = R.id.guidelineTopImageRow1;
      Guideline guidelineTopImageRow1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopImageRow1 == null) {
        break missingId;
      }

      id = R.id.guidelineTopImageRow2;
      Guideline guidelineTopImageRow2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopImageRow2 == null) {
        break missingId;
      }

      id = R.id.imageStep1;
      AppCompatImageView imageStep1 = ViewBindings.findChildViewById(rootView, id);
      if (imageStep1 == null) {
        break missingId;
      }

      id = R.id.imageStep2;
      AppCompatImageView imageStep2 = ViewBindings.findChildViewById(rootView, id);
      if (imageStep2 == null) {
        break missingId;
      }

      id = R.id.imageStep4;
      AppCompatImageView imageStep4 = ViewBindings.findChildViewById(rootView, id);
      if (imageStep4 == null) {
        break missingId;
      }

      id = R.id.imageStep5;
      AppCompatImageView imageStep5 = ViewBindings.findChildViewById(rootView, id);
      if (imageStep5 == null) {
        break missingId;
      }

      id = R.id.messageStep1;
      MaterialTextView messageStep1 = ViewBindings.findChildViewById(rootView, id);
      if (messageStep1 == null) {
        break missingId;
      }

      id = R.id.messageStep2;
      MaterialTextView messageStep2 = ViewBindings.findChildViewById(rootView, id);
      if (messageStep2 == null) {
        break missingId;
      }

      id = R.id.messageStep4;
      MaterialTextView messageStep4 = ViewBindings.findChildViewById(rootView, id);
      if (messageStep4 == null) {
        break missingId;
      }

      id = R.id.messageStep5;
      MaterialTextView messageStep5 = ViewBindings.findChildViewById(rootView, id);
      if (messageStep5 == null) {
        break missingId;
      }

      id = R.id.step1Group;
      // Because the variable is View, the result needs no narrower cast, so unlike the typed
      // lookups a class mismatch cannot fail here; only absence does.
      View step1Group = ViewBindings.findChildViewById(rootView, id);
      if (step1Group == null) {
        break missingId;
      }

      id = R.id.step2Group;
      View step2Group = ViewBindings.findChildViewById(rootView, id);
      if (step2Group == null) {
        break missingId;
      }

      id = R.id.step4Group;
      View step4Group = ViewBindings.findChildViewById(rootView, id);
      if (step4Group == null) {
        break missingId;
      }

      id = R.id.step5Group;
      View step5Group = ViewBindings.findChildViewById(rootView, id);
      if (step5Group == null) {
        break missingId;
      }

      id = R.id.titleDo;
      MaterialTextView titleDo = ViewBindings.findChildViewById(rootView, id);
      if (titleDo == null) {
        break missingId;
      }

      id = R.id.titleDoNot;
      MaterialTextView titleDoNot = ViewBindings.findChildViewById(rootView, id);
      if (titleDoNot == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind got a view that is not a ConstraintLayout,
      // even after all twenty-three children were found.
      return new FacialcaptureFragmentManualModeHelpBinding((ConstraintLayout) rootView,
          buttonContinue, guidelineBottomImageRow1, guidelineBottomImageRow2, guidelineEndMargin,
          guidelineMarginTop2, guidelineStartMargin, guidelineTopButton, guidelineTopImageRow1,
          guidelineTopImageRow2, imageStep1, imageStep2, imageStep4, imageStep5, messageStep1,
          messageStep2, messageStep4, messageStep5, step1Group, step2Group, step4Group, step5Group,
          titleDo, titleDoNot);
    }
    // Example: if every view up to messageStep5 exists but step1Group is absent, id holds
    // R.id.step1Group and the message carries its full resource name; titleDo and titleDoNot are
    // then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
