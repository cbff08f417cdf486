/*
 * Binds the layout R.layout.dialog_permission_denied to typed references for its button, two text
 * views, image and toolbar. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up every required child and stops at the first one that is absent. It builds the instance only
 * after all are found, so every public field of a returned binding is non-null and stays fixed for
 * the binding's lifetime.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMToolbar;

public final class DialogPermissionDeniedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button noPermissionsEnableButton;

  @NonNull
  public final TextView permissionDeniedDetails;

  @NonNull
  public final ImageView permissionDeniedImg;

  @NonNull
  public final TextView permissionDeniedTitle;

  @NonNull
  public final PMToolbar pmToolBar;

  private DialogPermissionDeniedBinding(@NonNull FrameLayout rootView,
      @NonNull Button noPermissionsEnableButton, @NonNull TextView permissionDeniedDetails,
      @NonNull ImageView permissionDeniedImg, @NonNull TextView permissionDeniedTitle,
      @NonNull PMToolbar pmToolBar) {
    this.rootView = rootView;
    this.noPermissionsEnableButton = noPermissionsEnableButton;
    this.permissionDeniedDetails = permissionDeniedDetails;
    this.permissionDeniedImg = permissionDeniedImg;
    this.permissionDeniedTitle = permissionDeniedTitle;
    this.pmToolBar = pmToolBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionDeniedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false, and the view is then added here by
   * hand. An inflater that attaches returns the parent rather than the layout root, so bind would
   * cast and search the wrong view. When attachToParent is true, parent must be non-null or
   * addView throws NullPointerException.
   */
  @NonNull
  public static DialogPermissionDeniedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_permission_denied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionDeniedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id lives outside the labelled block so that, after any break, it still holds the identifier
    // whose lookup failed. For example, if permission_denied_img is absent, the first two views
    // are found, id is left at R.id.permission_denied_img, and the exception message names that
    // resource.
    missingId: {
      id = R.id.no_permissions_enable_button;
      Button noPermissionsEnableButton = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionsEnableButton == null) {
        break missingId;
      }

      id = R.id.permission_denied_details;
      TextView permissionDeniedDetails = ViewBindings.findChildViewById(rootView, id);
      if (permissionDeniedDetails == null) {
        break missingId;
      }

      id = R.id.permission_denied_img;
      ImageView permissionDeniedImg = ViewBindings.findChildViewById(rootView, id);
      if (permissionDeniedImg == null) {
        break missingId;
      }

      id = R.id.permission_denied_title;
      TextView permissionDeniedTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionDeniedTitle == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      return new DialogPermissionDeniedBinding((FrameLayout) rootView, noPermissionsEnableButton,
          permissionDeniedDetails, permissionDeniedImg, permissionDeniedTitle, pmToolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
