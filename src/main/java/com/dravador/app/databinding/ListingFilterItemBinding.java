/*
 * Holds one filter row: a LinearLayout root that is also exposed as filterItem, a divider View and
 * three PMTextViews. bind checks the divider, then the three text views, and throws on the first
 * absent one, naming it. ListingFiltersFragmentNewBinding calls bind on each of its nine plain
 * filter rows.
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

public final class ListingFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout filterItem;

  @NonNull
  public final PMTextView titleTextView;

  @NonNull
  public final PMTextView valueTextView;

  @NonNull
  public final PMTextView valueTextView2;

  /**
   * Private, so every instance comes from bind with its four children found.
   */
  private ListingFilterItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout filterItem, @NonNull PMTextView titleTextView,
      @NonNull PMTextView valueTextView, @NonNull PMTextView valueTextView2) {
    this.rootView = rootView;
    this.divider = divider;
    this.filterItem = filterItem;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
    this.valueTextView2 = valueTextView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below if requested.
    View root = inflater.inflate(R.layout.listing_filter_item, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingFilterItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the search covers only descendants. The
      // cast sits after the divider lookup, so a missing divider is reported before a wrong root
      // type surfaces.
      LinearLayout filterItem = (LinearLayout) rootView;

      id = R.id.titleTextView;
      PMTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      PMTextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView2;
      PMTextView valueTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView2 == null) {
        break missingId;
      }

      // This cast repeats the one above and cannot fail once that one has passed.
      return new ListingFilterItemBinding((LinearLayout) rootView, divider, filterItem, titleTextView,
          valueTextView, valueTextView2);
    }
    // With valueTextView2 absent and the other children present, id holds valueTextView2's id
    // here, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
