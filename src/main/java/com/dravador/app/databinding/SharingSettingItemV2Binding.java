/*
 * Binds the sharing_setting_item_v2 layout: a root LinearLayout with an app name, a container
 * layout, and paired text and image views for the connected and connect-now states. inflate
 * creates the tree and passes it to bind, which resolves six ids one by one and builds the binding
 * only when all are present. Each field is final and non-null once construction succeeds.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class SharingSettingItemV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Paired with appImgConnectNow, just as appConnected is paired with appImgConnected; the binding
   * only holds them and sets no visibility.
   */
  @NonNull
  public final PMTextView appConnectNow;

  @NonNull
  public final PMTextView appConnected;

  @NonNull
  public final ImageView appImgConnectNow;

  @NonNull
  public final ImageView appImgConnected;

  @NonNull
  public final LinearLayout appLayout;

  @NonNull
  public final PMTextView appName;

  private SharingSettingItemV2Binding(@NonNull LinearLayout rootView,
      @NonNull PMTextView appConnectNow, @NonNull PMTextView appConnected,
      @NonNull ImageView appImgConnectNow, @NonNull ImageView appImgConnected,
      @NonNull LinearLayout appLayout, @NonNull PMTextView appName) {
    this.rootView = rootView;
    this.appConnectNow = appConnectNow;
    this.appConnected = appConnected;
    this.appImgConnectNow = appImgConnectNow;
    this.appImgConnected = appImgConnected;
    this.appLayout = appLayout;
    this.appName = appName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharingSettingItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharingSettingItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, so the LinearLayout root is what bind gets;
    // attaching manually needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sharing_setting_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharingSettingItemV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks follow the field order; e.g. if both app_connected and app_name are missing,
      // app_connected is reported, because its lookup comes first.
      id = R.id.app_connect_now;
      PMTextView appConnectNow = ViewBindings.findChildViewById(rootView, id);
      if (appConnectNow == null) {
        break missingId;
      }

      id = R.id.app_connected;
      PMTextView appConnected = ViewBindings.findChildViewById(rootView, id);
      if (appConnected == null) {
        break missingId;
      }

      id = R.id.app_img_connect_now;
      ImageView appImgConnectNow = ViewBindings.findChildViewById(rootView, id);
      if (appImgConnectNow == null) {
        break missingId;
      }

      id = R.id.app_img_connected;
      ImageView appImgConnected = ViewBindings.findChildViewById(rootView, id);
      if (appImgConnected == null) {
        break missingId;
      }

      id = R.id.app_layout;
      LinearLayout appLayout = ViewBindings.findChildViewById(rootView, id);
      if (appLayout == null) {
        break missingId;
      }

      id = R.id.app_name;
      PMTextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // Casting the root to LinearLayout matches getRoot; a different root type throws
      // ClassCastException here.
      return new SharingSettingItemV2Binding((LinearLayout) rootView, appConnectNow, appConnected,
          appImgConnectNow, appImgConnected, appLayout, appName);
    }
    // id holds whichever of the six lookups failed, and getResourceName turns it into the readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
