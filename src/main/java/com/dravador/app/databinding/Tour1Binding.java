/*
 * Binds a ScrollView-rooted layout with two ImageViews and a PMTextView. Inflation runs through
 * the two inflate overloads into bind, which finds each child by ID in a fixed order and throws a
 * NullPointerException naming the first missing one.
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
import com.dravador.ui.customviews.PMTextView;

public final class Tour1Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final PMTextView textView1;

  @NonNull
  public final ImageView tourImgDown;

  private Tour1Binding(@NonNull ScrollView rootView, @NonNull ImageView logoImageView,
      @NonNull PMTextView textView1, @NonNull ImageView tourImgDown) {
    this.rootView = rootView;
    this.logoImageView = logoImageView;
    this.textView1 = textView1;
    this.tourImgDown = tourImgDown;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Tour1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Tour1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here; parent, if given, only supplies layout parameters, and
    // addView attaches afterwards.
    View root = inflater.inflate(R.layout.tour1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Tour1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it names the view not found.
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

      id = R.id.tourImgDown;
      ImageView tourImgDown = rootView.findViewById(id);
      if (tourImgDown == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ScrollView throws
      // ClassCastException here.
      return new Tour1Binding((ScrollView) rootView, logoImageView, textView1, tourImgDown);
    }
    // For example, with tourImgDown absent but the other two present, the message ends with the
    // resource name of R.id.tourImgDown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
