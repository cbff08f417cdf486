/*
 * Gives typed access to the views of a storage permission dialog layout rooted in a FrameLayout.
 * The views are a toolbar, an image, a title, details text, an enable button and a text view for
 * continuing without storage access. inflate builds the layout, and bind looks up all six views by
 * ID, throwing on the first one that is absent. A returned binding therefore always has every
 * field set.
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

public final class AppInfoStorageAccesDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView continueWithoutStorageAccess;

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

  private AppInfoStorageAccesDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView continueWithoutStorageAccess, @NonNull Button noPermissionsEnableButton,
      @NonNull TextView permissionDeniedDetails, @NonNull ImageView permissionDeniedImg,
      @NonNull TextView permissionDeniedTitle, @NonNull PMToolbar pmToolBar) {
    this.rootView = rootView;
    this.continueWithoutStorageAccess = continueWithoutStorageAccess;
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
  public static AppInfoStorageAccesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppInfoStorageAccesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the FrameLayout root here; attachToRoot stays
    // false so that attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.app_info_storage_acces_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppInfoStorageAccesDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from continue_without_storage_access down to pmToolBar; the first null breaks
    // out with id still set to the ID that failed.
    missingId: {
      id = R.id.continue_without_storage_access;
      TextView continueWithoutStorageAccess = ViewBindings.findChildViewById(rootView, id);
      if (continueWithoutStorageAccess == null) {
        break missingId;
      }

      id = R.id.no_permissions_enable_button;
      // The result is cast to Button on assignment, so a view with this ID that is not a Button
      // throws ClassCastException instead of the missing-ID error.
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
      // PMToolbar must be found among the root's descendants like the other views;
      // findChildViewById never matches rootView itself, so the root cannot stand in for it.
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      // Reached only with all six views found; the root must be a FrameLayout or the cast throws.
      return new AppInfoStorageAccesDialogBinding((FrameLayout) rootView,
          continueWithoutStorageAccess, noPermissionsEnableButton, permissionDeniedDetails,
          permissionDeniedImg, permissionDeniedTitle, pmToolBar);
    }
    // For example, a layout lacking the title view stops at the fifth check, and the message names
    // the permission_denied_title resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
