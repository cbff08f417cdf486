/*
 * Wraps the footer_item_shareflow layout, whose whole content is one PMTextView, so the root view
 * and label are the same object and bind needs no child lookup.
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

public final class FooterItemShareflowBinding implements ViewBinding {
  @NonNull
  private final PMTextView rootView;

  @NonNull
  public final PMTextView label;

  private FooterItemShareflowBinding(@NonNull PMTextView rootView, @NonNull PMTextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public PMTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterItemShareflowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterItemShareflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply the root's layout parameters; addView
    // attaches the root only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.footer_item_shareflow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterItemShareflowBinding bind(@NonNull View rootView) {
    // A null root is rejected with the message rootView before the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must itself be a PMTextView, or this cast throws ClassCastException.
    PMTextView label = (PMTextView) rootView;

    return new FooterItemShareflowBinding((PMTextView) rootView, label);
  }
}
