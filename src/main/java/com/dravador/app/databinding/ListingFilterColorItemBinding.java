/*
 * Holds a row with a LinearLayout root, a LinearLayout container and two PMTextViews. bind looks
 * up the three children in order and throws on the first absent one, naming it. The filters screen
 * binds its colour row through this class, passing in the row root it found.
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

public final class ListingFilterColorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout colorImageContainer;

  @NonNull
  public final PMTextView titleTextView;

  @NonNull
  public final PMTextView valueTextView;

  /**
   * Private, so instances exist only after bind has found all three children.
   */
  private ListingFilterColorItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout colorImageContainer, @NonNull PMTextView titleTextView,
      @NonNull PMTextView valueTextView) {
    this.rootView = rootView;
    this.colorImageContainer = colorImageContainer;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingFilterColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingFilterColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is the explicit step below.
    View root = inflater.inflate(R.layout.listing_filter_color_item, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingFilterColorItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.colorImageContainer;
      // findChildViewById searches below rootView only. A view with this id elsewhere in a larger
      // screen is not matched when rootView is this row.
      LinearLayout colorImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (colorImageContainer == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      // ListingFilterItemBinding uses the same titleTextView and valueTextView ids. Because each
      // bind searches only under its own root, both row kinds can sit in one screen.
      PMTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      PMTextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws after all three lookups succeed.
      return new ListingFilterColorItemBinding((LinearLayout) rootView, colorImageContainer,
          titleTextView, valueTextView);
    }
    // id is the first absent child in lookup order. With colorImageContainer missing, that id is
    // named whatever the state of the two text views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
