/*
 * Binds the mistagged_items_layout: a LinearLayout root holding four PMTextView children, stored
 * as brand, category, condition and style tag fields. Both inflate overloads inflate the layout
 * and pass the root to bind. bind checks the four children in a fixed order, returning a binding
 * only when all are found. Otherwise it throws a NullPointerException naming the first absent id.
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

public final class MistaggedItemsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMTextView mistaggedBrand;

  @NonNull
  public final PMTextView mistaggedCategory;

  @NonNull
  public final PMTextView mistaggedCondition;

  @NonNull
  public final PMTextView mistaggedStyleTag;

  private MistaggedItemsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PMTextView mistaggedBrand, @NonNull PMTextView mistaggedCategory,
      @NonNull PMTextView mistaggedCondition, @NonNull PMTextView mistaggedStyleTag) {
    this.rootView = rootView;
    this.mistaggedBrand = mistaggedBrand;
    this.mistaggedCategory = mistaggedCategory;
    this.mistaggedCondition = mistaggedCondition;
    this.mistaggedStyleTag = mistaggedStyleTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MistaggedItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MistaggedItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout params without
    // adding it. addView below then attaches it, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mistagged_items_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MistaggedItemsLayoutBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Lookups run brand, category, condition, style tag, and each sets id before it searches. If
    // mistagged_brand is found but mistagged_category is not, the block breaks with id at
    // mistagged_category. Condition and style tag are then never looked up, and the error names
    // category even if they are also missing.
    missingId: {
      id = R.id.mistagged_brand;
      PMTextView mistaggedBrand = ViewBindings.findChildViewById(rootView, id);
      if (mistaggedBrand == null) {
        break missingId;
      }

      id = R.id.mistagged_category;
      PMTextView mistaggedCategory = ViewBindings.findChildViewById(rootView, id);
      if (mistaggedCategory == null) {
        break missingId;
      }

      id = R.id.mistagged_condition;
      PMTextView mistaggedCondition = ViewBindings.findChildViewById(rootView, id);
      if (mistaggedCondition == null) {
        break missingId;
      }

      id = R.id.mistagged_style_tag;
      PMTextView mistaggedStyleTag = ViewBindings.findChildViewById(rootView, id);
      if (mistaggedStyleTag == null) {
        break missingId;
      }

      // All four children are non-null here, which matches the NonNull fields. The root must be a
      // LinearLayout or this cast throws ClassCastException.
      return new MistaggedItemsLayoutBinding((LinearLayout) rootView, mistaggedBrand,
          mistaggedCategory, mistaggedCondition, mistaggedStyleTag);
    }
    // getResourceName gives the package:type/name form of id, so the message reads as the view's
    // resource name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
