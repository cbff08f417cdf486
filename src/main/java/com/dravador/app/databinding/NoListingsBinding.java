/*
 * Wraps the no_listings layout, which is a single PMTextView root with no child fields. The
 * binding is reached only through getRoot; bind rejects a null root and casts it.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class NoListingsBinding implements ViewBinding {
  @NonNull
  private final PMTextView rootView;

  /**
   * Holds just the root view; there is nothing else to bind.
   */
  private NoListingsBinding(@NonNull PMTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PMTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NoListingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoListingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView adds it afterwards, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.no_listings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoListingsBinding bind(@NonNull View rootView) {
    // An explicit guard, because without it a null root would pass the cast and be stored
    // silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new NoListingsBinding((PMTextView) rootView);
  }
}
