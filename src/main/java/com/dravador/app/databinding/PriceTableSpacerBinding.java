/*
 * Binds a layout consisting of one plain View used as a spacer; no child lookups are needed.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;

public final class PriceTableSpacerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View spacer;

  private PriceTableSpacerBinding(@NonNull View rootView, @NonNull View spacer) {
    this.rootView = rootView;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceTableSpacerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceTableSpacerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.price_table_spacer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceTableSpacerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // spacer and getRoot refer to one object, since the root is the spacer itself. Null input has
    // already been turned into a NullPointerException naming rootView.
    return new PriceTableSpacerBinding(rootView, rootView);
  }
}
