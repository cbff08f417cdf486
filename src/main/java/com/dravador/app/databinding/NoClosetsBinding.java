/*
 * Wraps the no_closets layout, whose whole content is one PMTextView root. No child fields are
 * exposed; callers reach the text view through getRoot.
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

public final class NoClosetsBinding implements ViewBinding {
  @NonNull
  private final PMTextView rootView;

  /**
   * Holds only the root; there are no children to resolve.
   */
  private NoClosetsBinding(@NonNull PMTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PMTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NoClosetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoClosetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true fails in addView, because inflation itself never
    // attaches.
    View root = inflater.inflate(R.layout.no_closets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoClosetsBinding bind(@NonNull View rootView) {
    // The only null guard, since the cast below would pass a null through unchanged.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a PMTextView.
    return new NoClosetsBinding((PMTextView) rootView);
  }
}
