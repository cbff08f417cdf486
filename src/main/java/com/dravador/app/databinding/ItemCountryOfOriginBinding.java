/*
 * Binds the item_country_of_origin layout, whose root is a single TextView, so neither inflate nor
 * bind needs any child lookups.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;

public final class ItemCountryOfOriginBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView countryOfOrigin;

  private ItemCountryOfOriginBinding(@NonNull TextView rootView,
      @NonNull TextView countryOfOrigin) {
    this.rootView = rootView;
    this.countryOfOrigin = countryOfOrigin;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryOfOriginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryOfOriginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params but is not attached to here, so the returned view
    // is the TextView itself.
    View root = inflater.inflate(R.layout.item_country_of_origin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryOfOriginBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView instead of a failure later
    // in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the countryOfOrigin view, so both fields hold the same object; a root of
    // any other type throws ClassCastException.
    TextView countryOfOrigin = (TextView) rootView;

    return new ItemCountryOfOriginBinding((TextView) rootView, countryOfOrigin);
  }
}
