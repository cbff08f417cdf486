/*
 * Ties the views of R.layout.my_location_fragment to fields: a header container, a ListView, a
 * clearable edit text and its helper text. Inflation goes through bind, which resolves the four
 * children by id. It either returns a binding rooted at the top LinearLayout or throws, naming the
 * first id it could not find.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMEditTextClear;
import com.dravador.ui.customviews.PMTextView;

public final class MyLocationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerTextLayout;

  @NonNull
  public final ListView locationsListview;

  @NonNull
  public final PMEditTextClear zipCodeEditText;

  @NonNull
  public final PMTextView zipCodeHelperText;

  private MyLocationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerTextLayout, @NonNull ListView locationsListview,
      @NonNull PMEditTextClear zipCodeEditText, @NonNull PMTextView zipCodeHelperText) {
    this.rootView = rootView;
    this.headerTextLayout = headerTextLayout;
    this.locationsListview = locationsListview;
    this.zipCodeEditText = zipCodeEditText;
    this.zipCodeHelperText = zipCodeHelperText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyLocationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; a true attachToParent with a null parent makes
    // the addView call below throw.
    View root = inflater.inflate(R.layout.my_location_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyLocationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after any break it still holds the id of the
    // missing view, which the code after the block turns into the error message.
    missingId: {
      id = R.id.headerTextLayout;
      LinearLayout headerTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerTextLayout == null) {
        break missingId;
      }

      id = R.id.locations_listview;
      ListView locationsListview = ViewBindings.findChildViewById(rootView, id);
      if (locationsListview == null) {
        break missingId;
      }

      id = R.id.zip_code_edit_text;
      PMEditTextClear zipCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeEditText == null) {
        break missingId;
      }

      id = R.id.zip_code_helper_text;
      PMTextView zipCodeHelperText = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeHelperText == null) {
        break missingId;
      }

      // The root is cast only at this point, after all four lookups succeed; a root that is not a
      // LinearLayout fails here with ClassCastException instead of the missing-view message.
      return new MyLocationFragmentBinding((LinearLayout) rootView, headerTextLayout,
          locationsListview, zipCodeEditText, zipCodeHelperText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
