/*
 * Binds a ScrollView-rooted layout with a PMGlideImageView, an ImageView and a PMTextView. Both
 * inflate overloads finish in bind, which finds those three children by ID and, if one is missing,
 * throws a NullPointerException built from its resource name.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class Tour4Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PMGlideImageView imageViewSignupCovershot;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final PMTextView textView1;

  private Tour4Binding(@NonNull ScrollView rootView,
      @NonNull PMGlideImageView imageViewSignupCovershot, @NonNull ImageView logoImageView,
      @NonNull PMTextView textView1) {
    this.rootView = rootView;
    this.imageViewSignupCovershot = imageViewSignupCovershot;
    this.logoImageView = logoImageView;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Tour4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Tour4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is passed for layout parameters only; attaching happens in addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tour4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Tour4Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss, so only one missing ID is reported
    // even if several are absent.
    missingId: {
      id = R.id.imageViewSignupCovershot;
      PMGlideImageView imageViewSignupCovershot = rootView.findViewById(id);
      if (imageViewSignupCovershot == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = rootView.findViewById(id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.textView1;
      PMTextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      // The root itself is not searched for; it is cast, so a root that is not a ScrollView throws
      // ClassCastException.
      return new Tour4Binding((ScrollView) rootView, imageViewSignupCovershot, logoImageView,
          textView1);
    }
    // For example, if only textView1 is missing, id is R.id.textView1 here and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
