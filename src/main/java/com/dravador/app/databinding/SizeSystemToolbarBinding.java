/*
 * Binds the size system toolbar layout. inflate builds R.layout.size_system_toolbar, and bind
 * resolves five children by id: the Done button, the action button frame, the title text, the size
 * system image and the sizing system layout. actionbarClosetLayout is the RelativeLayout root
 * itself rather than a looked-up child, so it matches getRoot().
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class SizeSystemToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button DoneButton;

  @NonNull
  public final FrameLayout actionbarActionButtonLayout;

  @NonNull
  public final RelativeLayout actionbarClosetLayout;

  @NonNull
  public final PMTextView selectSizeTitle;

  @NonNull
  public final PMGlideImageView selectedSizeSystem;

  @NonNull
  public final LinearLayout sizingSystemLayout;

  private SizeSystemToolbarBinding(@NonNull RelativeLayout rootView, @NonNull Button DoneButton,
      @NonNull FrameLayout actionbarActionButtonLayout,
      @NonNull RelativeLayout actionbarClosetLayout, @NonNull PMTextView selectSizeTitle,
      @NonNull PMGlideImageView selectedSizeSystem, @NonNull LinearLayout sizingSystemLayout) {
    this.rootView = rootView;
    this.DoneButton = DoneButton;
    this.actionbarActionButtonLayout = actionbarActionButtonLayout;
    this.actionbarClosetLayout = actionbarClosetLayout;
    this.selectSizeTitle = selectSizeTitle;
    this.selectedSizeSystem = selectedSizeSystem;
    this.sizingSystemLayout = sizingSystemLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SizeSystemToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SizeSystemToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and added only if attachToParent is true. In that
    // case parent must not be null.
    View root = inflater.inflate(R.layout.size_system_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SizeSystemToolbarBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing.
    int id;
    // Checks run from DoneButton through sizing_system_layout. The first null lookup breaks out,
    // and the later ids are never examined.
    missingId: {
      id = R.id.DoneButton;
      Button DoneButton = ViewBindings.findChildViewById(rootView, id);
      if (DoneButton == null) {
        break missingId;
      }

      id = R.id.actionbarActionButtonLayout;
      FrameLayout actionbarActionButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarActionButtonLayout == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookups. A root that is not a RelativeLayout throws
      // ClassCastException here, but only after DoneButton and actionbarActionButtonLayout were
      // found; a missing earlier id is reported first.
      RelativeLayout actionbarClosetLayout = (RelativeLayout) rootView;

      id = R.id.select_size_title;
      PMTextView selectSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectSizeTitle == null) {
        break missingId;
      }

      id = R.id.selected_size_system;
      // PMGlideImageView is assigned directly from the generic lookup, so a view with this id of
      // another type would fail with a cast error rather than return null.
      PMGlideImageView selectedSizeSystem = ViewBindings.findChildViewById(rootView, id);
      if (selectedSizeSystem == null) {
        break missingId;
      }

      id = R.id.sizing_system_layout;
      LinearLayout sizingSystemLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizingSystemLayout == null) {
        break missingId;
      }

      // Both rootView and actionbarClosetLayout receive the same root view.
      return new SizeSystemToolbarBinding((RelativeLayout) rootView, DoneButton,
          actionbarActionButtonLayout, actionbarClosetLayout, selectSizeTitle, selectedSizeSystem,
          sizingSystemLayout);
    }
    // The exception names the first absent id, for example package:id/select_size_title when the
    // title text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
