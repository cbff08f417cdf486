/*
 * Binds the rotate_image_view layout, a RelativeLayout holding an icon image and a LinearLayout
 * rotate button. inflate creates the tree and calls bind, which finds the two children by ID. The
 * root is exposed twice, as the root and as rotateContainer, so those two fields are the same
 * object.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class RotateImageViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout rotateButton;

  @NonNull
  public final RelativeLayout rotateContainer;

  private RotateImageViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout rotateButton, @NonNull RelativeLayout rotateContainer) {
    this.rootView = rootView;
    this.icon = icon;
    this.rotateButton = rotateButton;
    this.rotateContainer = rotateContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RotateImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RotateImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. When attachToParent is true the root is
    // added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rotate_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RotateImageViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID so the error below can name it.
    int id;
    missingId: {
      // icon is checked before rotate_button, so the error names icon when both are absent.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.rotate_button;
      LinearLayout rotateButton = ViewBindings.findChildViewById(rootView, id);
      if (rotateButton == null) {
        break missingId;
      }

      // rotateContainer is the root itself rather than a child, so it has no lookup and cannot be
      // missing. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rotateContainer = (RelativeLayout) rootView;

      return new RotateImageViewBinding((RelativeLayout) rootView, icon, rotateButton,
          rotateContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
