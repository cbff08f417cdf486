/*
 * Binds the _search_bggray_circular_item layout, a LinearLayout root holding a PMTextView and a
 * second view kept only as a generic View. Both inflate paths inflate that layout and call bind,
 * which finds the two children by id and throws with the resource name of the first missing one.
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

public final class SearchBggrayCircularItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMTextView detailsTextViewI;

  /**
   * Typed as View, so the lookup accepts whatever view class carries this id.
   */
  @NonNull
  public final View searchImageLayout;

  private SearchBggrayCircularItemBinding(@NonNull LinearLayout rootView,
      @NonNull PMTextView detailsTextViewI, @NonNull View searchImageLayout) {
    this.rootView = rootView;
    this.detailsTextViewI = detailsTextViewI;
    this.searchImageLayout = searchImageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBggrayCircularItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBggrayCircularItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here. When attachToParent is true the view is added
    // below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout._search_bggray_circular_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBggrayCircularItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // With two lookups, only two outcomes reach the throw: id holds detailsTextView_I's id if the
    // text view is absent, or search_image_layout's id if only that one is absent.
    missingId: {
      id = R.id.detailsTextView_I;
      PMTextView detailsTextViewI = ViewBindings.findChildViewById(rootView, id);
      if (detailsTextViewI == null) {
        break missingId;
      }

      id = R.id.search_image_layout;
      View searchImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchImageLayout == null) {
        break missingId;
      }

      return new SearchBggrayCircularItemBinding((LinearLayout) rootView, detailsTextViewI,
          searchImageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
