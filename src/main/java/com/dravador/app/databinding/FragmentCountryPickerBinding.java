/*
 * Holds typed references to a LinearLayout root and its two required children, a PMRecyclerView
 * list and a PMToolbar, so callers need no ID lookups of their own. Both inflate overloads load
 * R.layout.fragment_country_picker and hand the root to bind. bind finds each child by ID and
 * returns an instance whose three references all point into that one view tree. bind can also be
 * called directly on a view tree inflated elsewhere.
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
import com.dravador.ui.customviews.PMRecyclerView;
import com.dravador.ui.customviews.PMToolbar;

public final class FragmentCountryPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMRecyclerView countryListRecyclerView;

  @NonNull
  public final PMToolbar pmToolBar;

  private FragmentCountryPickerBinding(@NonNull LinearLayout rootView,
      @NonNull PMRecyclerView countryListRecyclerView, @NonNull PMToolbar pmToolBar) {
    this.rootView = rootView;
    this.countryListRecyclerView = countryListRecyclerView;
    this.pmToolBar = pmToolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to build layout parameters from, so the
    // layout_ attributes on the XML root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies matching layout parameters. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_country_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountryPickerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.country_list_recycler_view;
      PMRecyclerView countryListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (countryListRecyclerView == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      // This cast runs only after both children are found, so a root that is not a LinearLayout
      // raises ClassCastException rather than the missing-view error.
      return new FragmentCountryPickerBinding((LinearLayout) rootView, countryListRecyclerView,
          pmToolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
