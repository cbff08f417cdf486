/*
 * Binds the crop-image tooltip popup layout, a LinearLayout root holding one text view. The
 * inflate overloads create the root detached and pass it to bind, which looks up that single view
 * by id.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class CropImageTooltipPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMTextView shareClosetButton;

  private CropImageTooltipPopupBinding(@NonNull LinearLayout rootView,
      @NonNull PMTextView shareClosetButton) {
    this.rootView = rootView;
    this.shareClosetButton = shareClosetButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropImageTooltipPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropImageTooltipPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. When attachToParent is true a non-null parent is needed, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.crop_image_tooltip_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropImageTooltipPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so a failure message can only name this id.
      id = R.id.shareClosetButton;
      PMTextView shareClosetButton = ViewBindings.findChildViewById(rootView, id);
      if (shareClosetButton == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; another root type throws ClassCastException.
      return new CropImageTooltipPopupBinding((LinearLayout) rootView, shareClosetButton);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
