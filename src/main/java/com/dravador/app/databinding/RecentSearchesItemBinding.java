/*
 * Binds a recent search row whose layout is a single PMTextView, so the root doubles as the label
 * and no child lookup happens.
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

public final class RecentSearchesItemBinding implements ViewBinding {
  @NonNull
  private final PMTextView rootView;

  @NonNull
  public final PMTextView label;

  private RecentSearchesItemBinding(@NonNull PMTextView rootView, @NonNull PMTextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public PMTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentSearchesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentSearchesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.recent_searches_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentSearchesItemBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, since the annotation does not enforce non-null at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a PMTextView. Once it succeeds, label
    // and getRoot return the same object.
    PMTextView label = (PMTextView) rootView;

    return new RecentSearchesItemBinding((PMTextView) rootView, label);
  }
}
