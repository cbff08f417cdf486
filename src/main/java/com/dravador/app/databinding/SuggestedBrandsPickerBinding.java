/*
 * Binds the suggested_brands_picker layout, a ScrollView root containing a retry text, a brands
 * container and a view-all text. The suggestedBrandPickerScrollView field is the root itself, so
 * it and getRoot return one object. bind performs three id lookups in order and casts the root
 * between the first and second.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class SuggestedBrandsPickerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PMTextView retryButton;

  @NonNull
  public final ScrollView suggestedBrandPickerScrollView;

  @NonNull
  public final LinearLayout suggestedBrandsContainer;

  @NonNull
  public final PMTextView viewAllButton;

  private SuggestedBrandsPickerBinding(@NonNull ScrollView rootView,
      @NonNull PMTextView retryButton, @NonNull ScrollView suggestedBrandPickerScrollView,
      @NonNull LinearLayout suggestedBrandsContainer, @NonNull PMTextView viewAllButton) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.suggestedBrandPickerScrollView = suggestedBrandPickerScrollView;
    this.suggestedBrandsContainer = suggestedBrandsContainer;
    this.viewAllButton = viewAllButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestedBrandsPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestedBrandsPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is only used for layout params. With attachToParent true and a null parent, the
    // addView below throws.
    View root = inflater.inflate(R.layout.suggested_brands_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestedBrandsPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.retryButton;
      PMTextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // This view is not looked up, so this field has no id to report. If the root is not a
      // ScrollView, this cast throws ClassCastException after retryButton was already found.
      ScrollView suggestedBrandPickerScrollView = (ScrollView) rootView;

      id = R.id.suggestedBrandsContainer;
      // Typed as LinearLayout, so a different view class under this id fails with
      // ClassCastException at this assignment rather than with the missing-view error.
      LinearLayout suggestedBrandsContainer = ViewBindings.findChildViewById(rootView, id);
      if (suggestedBrandsContainer == null) {
        break missingId;
      }

      id = R.id.viewAllButton;
      PMTextView viewAllButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAllButton == null) {
        break missingId;
      }

      return new SuggestedBrandsPickerBinding((ScrollView) rootView, retryButton,
          suggestedBrandPickerScrollView, suggestedBrandsContainer, viewAllButton);
    }
    // id names whichever of the three lookups failed first, for example viewAllButton when
    // retryButton and the container were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
