/*
 * Holds typed references to the three PMButton views of the app_rate_dialog layout under its
 * LinearLayout root. Callers either inflate the layout through inflate, which hands the new view
 * to bind, or pass an existing view straight to bind. bind finds the buttons by id and stops at
 * the first absent one with a NullPointerException that names it. The fields are final, so a
 * binding reflects the view tree as it was when bind ran.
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
import com.dravador.ui.customviews.PMButton;

public final class AppRateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMButton rateCancelButton;

  @NonNull
  public final PMButton rateLaterButton;

  @NonNull
  public final PMButton rateNowButton;

  private AppRateDialogBinding(@NonNull LinearLayout rootView, @NonNull PMButton rateCancelButton,
      @NonNull PMButton rateLaterButton, @NonNull PMButton rateNowButton) {
    this.rootView = rootView;
    this.rateCancelButton = rateCancelButton;
    this.rateLaterButton = rateLaterButton;
    this.rateNowButton = rateNowButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.app_rate_dialog, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRateDialogBinding bind(@NonNull View rootView) {
    // A missing child view leaves its id in 'id' and breaks out to the error below.
    int id;
    missingId: {
      // Lookups run cancel, then later, then now. If rateCancelButton and rateNowButton are both
      // absent, the error names rateCancelButton because it is checked first.
      id = R.id.rateCancelButton;
      PMButton rateCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (rateCancelButton == null) {
        break missingId;
      }

      id = R.id.rateLaterButton;
      PMButton rateLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (rateLaterButton == null) {
        break missingId;
      }

      id = R.id.rateNowButton;
      PMButton rateNowButton = ViewBindings.findChildViewById(rootView, id);
      if (rateNowButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new AppRateDialogBinding((LinearLayout) rootView, rateCancelButton, rateLaterButton,
          rateNowButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
