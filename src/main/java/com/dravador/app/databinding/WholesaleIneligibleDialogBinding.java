/*
 * Wraps wholesale_ineligible_dialog, a RelativeLayout root with a PMToolbar, a
 * PMAutoScaleImageView, info and title PMTextView fields and a platform Button. inflate creates
 * the tree and passes it to bind, which resolves the five children in a fixed order. bind
 * constructs the binding only when every child is found and throws NullPointerException otherwise.
 * The constructor is private, so bind is the only way an instance is created, and every public
 * field is non-null.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMAutoScaleImageView;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.PMToolbar;

public final class WholesaleIneligibleDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final PMAutoScaleImageView wholesaleIneligibleDialogImage;

  @NonNull
  public final PMTextView wholesaleIneligibleDialogInfo;

  /**
   * The lookup's generic result is cast to Button on assignment, so the view with this ID must be
   * a Button or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final Button wholesaleIneligibleDialogOkButton;

  @NonNull
  public final PMTextView wholesaleIneligibleDialogTitle;

  private WholesaleIneligibleDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull PMToolbar pmToolBar, @NonNull PMAutoScaleImageView wholesaleIneligibleDialogImage,
      @NonNull PMTextView wholesaleIneligibleDialogInfo,
      @NonNull Button wholesaleIneligibleDialogOkButton,
      @NonNull PMTextView wholesaleIneligibleDialogTitle) {
    this.rootView = rootView;
    this.pmToolBar = pmToolBar;
    this.wholesaleIneligibleDialogImage = wholesaleIneligibleDialogImage;
    this.wholesaleIneligibleDialogInfo = wholesaleIneligibleDialogInfo;
    this.wholesaleIneligibleDialogOkButton = wholesaleIneligibleDialogOkButton;
    this.wholesaleIneligibleDialogTitle = wholesaleIneligibleDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WholesaleIneligibleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WholesaleIneligibleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching means a parent given with attachToParent false
    // still shapes the root's layout params but is left unchanged.
    View root = inflater.inflate(R.layout.wholesale_ineligible_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WholesaleIneligibleDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order toolbar, image, info, OK button, title; when several children are
    // missing, only the first in this order is reported, so a layout missing both info and title
    // reports wholesale_ineligible_dialog_info.
    missingId: {
      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.wholesale_ineligible_dialog_image;
      PMAutoScaleImageView wholesaleIneligibleDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (wholesaleIneligibleDialogImage == null) {
        break missingId;
      }

      id = R.id.wholesale_ineligible_dialog_info;
      PMTextView wholesaleIneligibleDialogInfo = ViewBindings.findChildViewById(rootView, id);
      if (wholesaleIneligibleDialogInfo == null) {
        break missingId;
      }

      id = R.id.wholesale_ineligible_dialog_ok_button;
      Button wholesaleIneligibleDialogOkButton = ViewBindings.findChildViewById(rootView, id);
      if (wholesaleIneligibleDialogOkButton == null) {
        break missingId;
      }

      id = R.id.wholesale_ineligible_dialog_title;
      PMTextView wholesaleIneligibleDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (wholesaleIneligibleDialogTitle == null) {
        break missingId;
      }

      return new WholesaleIneligibleDialogBinding((RelativeLayout) rootView, pmToolBar,
          wholesaleIneligibleDialogImage, wholesaleIneligibleDialogInfo,
          wholesaleIneligibleDialogOkButton, wholesaleIneligibleDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name, so a layout mismatch can be traced to the
    // exact missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
