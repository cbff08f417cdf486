/*
 * Holds typed references to the in_app_table_row_bottom layout: an update button, a progress bar
 * and a status text inside a ConstraintLayout root. Inflation goes through bind, which looks up
 * all three children in a fixed order. It builds the holder only when every one is found, and
 * otherwise throws with the first missing ID.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMButton;

public final class InAppTableRowBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PMButton inAppUpdateButton;

  @NonNull
  public final ProgressBar inAppUpdateProgressbar;

  @NonNull
  public final TextView inAppUpdateText;

  private InAppTableRowBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull PMButton inAppUpdateButton, @NonNull ProgressBar inAppUpdateProgressbar,
      @NonNull TextView inAppUpdateText) {
    this.rootView = rootView;
    this.inAppUpdateButton = inAppUpdateButton;
    this.inAppUpdateProgressbar = inAppUpdateProgressbar;
    this.inAppUpdateText = inAppUpdateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppTableRowBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppTableRowBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row's own root for bind, while a supplied parent
    // still shapes its layout params. addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.in_app_table_row_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppTableRowBottomBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error: lookups go button, progress bar, then text, and id is left at
    // whichever one first returns null.
    missingId: {
      id = R.id.in_app_update_button;
      PMButton inAppUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (inAppUpdateButton == null) {
        break missingId;
      }

      id = R.id.in_app_update_progressbar;
      ProgressBar inAppUpdateProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (inAppUpdateProgressbar == null) {
        break missingId;
      }

      id = R.id.in_app_update_text;
      TextView inAppUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (inAppUpdateText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws here.
      return new InAppTableRowBottomBinding((ConstraintLayout) rootView, inAppUpdateButton,
          inAppUpdateProgressbar, inAppUpdateText);
    }
    // The message carries the full resource name rather than the numeric ID, so a missing view is
    // reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
