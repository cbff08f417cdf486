/*
 * Binds the sharing_setting_item layout, a RelativeLayout holding two action layouts, a connect
 * icon, four text views and a Switch. inflate builds the tree and hands it to bind, which looks up
 * seven children in a fixed order and stops at the first missing one. The binding is built only
 * once all seven are found, so callers can use every public field without null checks.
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

public final class SharingSettingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This layout and shareOptionExtraActionLayout are both plain LinearLayouts; they are told apart
   * only by their ids.
   */
  @NonNull
  public final LinearLayout shareOptionActionLayout;

  @NonNull
  public final ImageView shareOptionConnectIconView;

  @NonNull
  public final PMTextView shareOptionConnectTextView;

  @NonNull
  public final LinearLayout shareOptionExtraActionLayout;

  @NonNull
  public final PMTextView shareOptionTextView;

  @NonNull
  public final PMTextView timelineOptionConnectTextView;

  /**
   * Typed as the framework Switch, so the view under that id in the layout must be a Switch or a
   * subclass of it.
   */
  @NonNull
  public final Switch timelineOptionSwitch;

  /**
   * Private so the only way to get an instance is through bind, which guarantees every argument is
   * non-null.
   */
  private SharingSettingItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout shareOptionActionLayout,
      @NonNull ImageView shareOptionConnectIconView,
      @NonNull PMTextView shareOptionConnectTextView,
      @NonNull LinearLayout shareOptionExtraActionLayout,
      @NonNull PMTextView shareOptionTextView,
      @NonNull PMTextView timelineOptionConnectTextView, @NonNull Switch timelineOptionSwitch) {
    this.rootView = rootView;
    this.shareOptionActionLayout = shareOptionActionLayout;
    this.shareOptionConnectIconView = shareOptionConnectIconView;
    this.shareOptionConnectTextView = shareOptionConnectTextView;
    this.shareOptionExtraActionLayout = shareOptionExtraActionLayout;
    this.shareOptionTextView = shareOptionTextView;
    this.timelineOptionConnectTextView = timelineOptionConnectTextView;
    this.timelineOptionSwitch = timelineOptionSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharingSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharingSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the RelativeLayout root rather than the parent; the
    // manual addView below then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sharing_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharingSettingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in declaration order, so when several views are missing only the first one
      // in this sequence is reported.
      id = R.id.shareOptionActionLayout;
      LinearLayout shareOptionActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareOptionActionLayout == null) {
        break missingId;
      }

      id = R.id.shareOptionConnectIconView;
      ImageView shareOptionConnectIconView = ViewBindings.findChildViewById(rootView, id);
      if (shareOptionConnectIconView == null) {
        break missingId;
      }

      id = R.id.shareOptionConnectTextView;
      PMTextView shareOptionConnectTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareOptionConnectTextView == null) {
        break missingId;
      }

      id = R.id.shareOptionExtraActionLayout;
      LinearLayout shareOptionExtraActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareOptionExtraActionLayout == null) {
        break missingId;
      }

      id = R.id.shareOptionTextView;
      PMTextView shareOptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareOptionTextView == null) {
        break missingId;
      }

      id = R.id.timelineOptionConnectTextView;
      PMTextView timelineOptionConnectTextView = ViewBindings.findChildViewById(rootView, id);
      if (timelineOptionConnectTextView == null) {
        break missingId;
      }

      id = R.id.timelineOptionSwitch;
      // The generic lookup returns the found view as a Switch; a view of another class under this
      // id would fail with a ClassCastException rather than give null.
      Switch timelineOptionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (timelineOptionSwitch == null) {
        break missingId;
      }

      // The root cast needs the layout root to be a RelativeLayout, matching the return type of
      // getRoot.
      return new SharingSettingItemBinding((RelativeLayout) rootView, shareOptionActionLayout,
          shareOptionConnectIconView, shareOptionConnectTextView, shareOptionExtraActionLayout,
          shareOptionTextView, timelineOptionConnectTextView, timelineOptionSwitch);
    }
    // If the first six views exist and only the switch is missing, id is still
    // R.id.timelineOptionSwitch, so the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
