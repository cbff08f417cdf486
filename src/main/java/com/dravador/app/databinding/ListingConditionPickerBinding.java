/*
 * Binds the listing_condition_picker layout, which holds the NWT yes/no choice with its check
 * marks, the retail switch, GTIN capture text, policy and help views. inflate creates the views,
 * and bind resolves all fifteen child ids in a fixed order before constructing the binding. The
 * first id that cannot be found ends the lookups, and bind throws with that id's resource name, so
 * a binding exists only when every field is non-null. Callers then read the public fields directly
 * and use getRoot as the view to display.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

/**
 * A view binding class for the listing_condition_picker.xml layout.
 */
public final class ListingConditionPickerBinding implements ViewBinding {
  /**
   * bind casts the inflated root to this type, so a layout whose root is not a LinearLayout fails
   * there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  // The boutique info image
  @NonNull
  public final ImageView boutiqueInfo;

  // The check mark image for the non-NWT option
  @NonNull
  public final ImageView checkMarkImageNoNwt;

  // The check mark image for the NWT option
  @NonNull
  public final ImageView checkMarkImageNwt;

  /**
   * Resolved from the gtin_capture_textView id, which uses snake case while the field uses camel
   * case.
   */
  @NonNull
  public final PMTextView gtinCaptureTextView;

  // Take photo of label TextView
  @NonNull
  public final PMTextView gtinTakePhoto;

  // GTIN TextView
  @NonNull
  public final PMTextView gtinTextView;

  // The container for the NWT help
  @NonNull
  public final LinearLayout nwtHelpContainer;

  // The container which will show the NO option for NWT
  @NonNull
  public final RelativeLayout nwtNoContainer;

  // The text view which will state that it is not a NWT listing
  @NonNull
  public final PMTextView nwtNoLabel;

  // The text view showing the NWT policy
  @NonNull
  public final PMTextView nwtPolicyTextView;

  // The container for the retail switch
  @NonNull
  public final RelativeLayout nwtRetailContainer;

  // The label for the retail switch
  @NonNull
  public final PMTextView nwtRetailLabel;

  // The switch for the NWT retail option
  @NonNull
  public final Switch nwtRetailSwitch;

  // The container which will show the YES option for NWT
  @NonNull
  public final RelativeLayout nwtYesContainer;

  // The text view which will state that it is a NWT listing
  @NonNull
  public final PMTextView nwtYesLabel;

  /**
   * Private, so instances come only from bind. bind passes the fifteen views in this exact order.
   */
  private ListingConditionPickerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView boutiqueInfo, @NonNull ImageView checkMarkImageNoNwt,
      @NonNull ImageView checkMarkImageNwt, @NonNull PMTextView gtinCaptureTextView,
      @NonNull PMTextView gtinTakePhoto, @NonNull PMTextView gtinTextView,
      @NonNull LinearLayout nwtHelpContainer, @NonNull RelativeLayout nwtNoContainer,
      @NonNull PMTextView nwtNoLabel, @NonNull PMTextView nwtPolicyTextView,
      @NonNull RelativeLayout nwtRetailContainer, @NonNull PMTextView nwtRetailLabel,
      @NonNull Switch nwtRetailSwitch, @NonNull RelativeLayout nwtYesContainer,
      @NonNull PMTextView nwtYesLabel) {
    this.rootView = rootView;
    this.boutiqueInfo = boutiqueInfo;
    this.checkMarkImageNoNwt = checkMarkImageNoNwt;
    this.checkMarkImageNwt = checkMarkImageNwt;
    this.gtinCaptureTextView = gtinCaptureTextView;
    this.gtinTakePhoto = gtinTakePhoto;
    this.gtinTextView = gtinTextView;
    this.nwtHelpContainer = nwtHelpContainer;
    this.nwtNoContainer = nwtNoContainer;
    this.nwtNoLabel = nwtNoLabel;
    this.nwtPolicyTextView = nwtPolicyTextView;
    this.nwtRetailContainer = nwtRetailContainer;
    this.nwtRetailLabel = nwtRetailLabel;
    this.nwtRetailSwitch = nwtRetailSwitch;
    this.nwtYesContainer = nwtYesContainer;
    this.nwtYesLabel = nwtYesLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingConditionPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingConditionPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that bind gets this layout's root. LayoutInflater would
    // return the parent instead if attach were true.
    View root = inflater.inflate(R.layout.listing_condition_picker, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingConditionPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Each failed check breaks out of this block, skipping the constructor call. If several views
    // are absent, only the first in this order is reported.
    missingId: {
      id = R.id.boutiqueInfo;
      // findChildViewById searches below rootView and yields null when nothing matches. A view of
      // an unexpected class instead fails the assignment with ClassCastException.
      ImageView boutiqueInfo = ViewBindings.findChildViewById(rootView, id);
      if (boutiqueInfo == null) {
        break missingId;
      }

      id = R.id.checkMarkImageNoNwt;
      ImageView checkMarkImageNoNwt = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkImageNoNwt == null) {
        break missingId;
      }

      id = R.id.checkMarkImageNwt;
      ImageView checkMarkImageNwt = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkImageNwt == null) {
        break missingId;
      }

      // The three GTIN lookups use snake-case ids, unlike the camel-case ids of the check marks
      // above. Each id must match the layout exactly.
      id = R.id.gtin_capture_textView;
      PMTextView gtinCaptureTextView = ViewBindings.findChildViewById(rootView, id);
      if (gtinCaptureTextView == null) {
        break missingId;
      }

      id = R.id.gtin_take_photo;
      PMTextView gtinTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (gtinTakePhoto == null) {
        break missingId;
      }

      id = R.id.gtin_textView;
      PMTextView gtinTextView = ViewBindings.findChildViewById(rootView, id);
      if (gtinTextView == null) {
        break missingId;
      }

      id = R.id.nwtHelpContainer;
      LinearLayout nwtHelpContainer = ViewBindings.findChildViewById(rootView, id);
      if (nwtHelpContainer == null) {
        break missingId;
      }

      // The NWT ids mix styles, for example nwt_no_container next to nwtNoLabel, so renaming one
      // style in the layout would break only some of these lookups.
      id = R.id.nwt_no_container;
      RelativeLayout nwtNoContainer = ViewBindings.findChildViewById(rootView, id);
      if (nwtNoContainer == null) {
        break missingId;
      }

      id = R.id.nwtNoLabel;
      PMTextView nwtNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (nwtNoLabel == null) {
        break missingId;
      }

      id = R.id.nwt_policy_textView;
      PMTextView nwtPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (nwtPolicyTextView == null) {
        break missingId;
      }

      id = R.id.nwt_retail_container;
      RelativeLayout nwtRetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (nwtRetailContainer == null) {
        break missingId;
      }

      id = R.id.nwtRetailLabel;
      PMTextView nwtRetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (nwtRetailLabel == null) {
        break missingId;
      }

      id = R.id.nwtRetailSwitch;
      // Typed as the platform Switch. If the layout uses a different switch class for this id, the
      // assignment throws ClassCastException.
      Switch nwtRetailSwitch = ViewBindings.findChildViewById(rootView, id);
      if (nwtRetailSwitch == null) {
        break missingId;
      }

      id = R.id.nwt_yes_container;
      RelativeLayout nwtYesContainer = ViewBindings.findChildViewById(rootView, id);
      if (nwtYesContainer == null) {
        break missingId;
      }

      id = R.id.nwtYesLabel;
      PMTextView nwtYesLabel = ViewBindings.findChildViewById(rootView, id);
      if (nwtYesLabel == null) {
        break missingId;
      }

      // The arguments must match the constructor's parameter order. Seven of them are PMTextViews
      // and three are RelativeLayouts, so swapping two of the same type would compile but would
      // wire the wrong views to the fields.
      return new ListingConditionPickerBinding((LinearLayout) rootView, boutiqueInfo,
          checkMarkImageNoNwt, checkMarkImageNwt, gtinCaptureTextView, gtinTakePhoto, gtinTextView,
          nwtHelpContainer, nwtNoContainer, nwtNoLabel, nwtPolicyTextView, nwtRetailContainer,
          nwtRetailLabel, nwtRetailSwitch, nwtYesContainer, nwtYesLabel);
    }
    // Uses the id stored by the lookup that failed and converts it into a package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
