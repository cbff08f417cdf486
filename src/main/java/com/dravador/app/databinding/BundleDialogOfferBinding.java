/*
 * Binds the bundle_dialog_offer layout: a RelativeLayout holding a toolbar, a center image, a
 * message text and a button container with positive and negative buttons. inflate builds the view
 * tree and always passes it to bind. bind looks up each of the six children in a fixed order, and
 * any missing one aborts the binding with a named error. Callers then reach the child views
 * through the public fields.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dravador.app.R;
import com.dravador.ui.customviews.PMToolbar;

public final class BundleDialogOfferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * buttonContainer and the two buttons are bound as separate fields, and all three ids must be
   * present for bind to succeed.
   */
  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final MaterialButton negativeButton;

  /**
   * This field is looked up by the id pmToolBar, which uses camel case unlike the other ids in
   * this layout.
   */
  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final MaterialButton positiveButton;

  private BundleDialogOfferBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull ImageView centerImage,
      @NonNull TextView messageText, @NonNull MaterialButton negativeButton,
      @NonNull PMToolbar pmToolBar, @NonNull MaterialButton positiveButton) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.centerImage = centerImage;
    this.messageText = messageText;
    this.negativeButton = negativeButton;
    this.pmToolBar = pmToolBar;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BundleDialogOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BundleDialogOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bundle_dialog_offer, parent, false);
    // Attaching happens by hand after inflation, so a null parent with attachToParent true fails
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BundleDialogOfferBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // The six lookups run in field order and stop at the first null. For example, if
    // button_container, center_image and message_text are found but negative_button is missing, id
    // stays R.id.negative_button, and the toolbar and positive button are never searched.
    missingId: {
      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.center_image;
      ImageView centerImage = ViewBindings.findChildViewById(rootView, id);
      if (centerImage == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.negative_button;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.positive_button;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six children are found, so a missing
      // child is reported before a wrong root type.
      return new BundleDialogOfferBinding((RelativeLayout) rootView, buttonContainer, centerImage,
          messageText, negativeButton, pmToolBar, positiveButton);
    }
    // Because the block left id at the failed lookup, the exception names exactly one view, the
    // first one missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
