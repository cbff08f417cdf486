/*
 * Typed holder for a layout consisting of a single PMTextView, which serves as both the root and
 * sizeSystemText. Creation always runs from inflate to bind, or straight to bind for a view that
 * already exists.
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

public final class SizeSystemViewBinding implements ViewBinding {
  @NonNull
  private final PMTextView rootView;

  @NonNull
  public final PMTextView sizeSystemText;

  private SizeSystemViewBinding(@NonNull PMTextView rootView, @NonNull PMTextView sizeSystemText) {
    this.rootView = rootView;
    this.sizeSystemText = sizeSystemText;
  }

  @Override
  @NonNull
  public PMTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SizeSystemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SizeSystemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.size_system_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SizeSystemViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is any type other than PMTextView.
    PMTextView sizeSystemText = (PMTextView) rootView;

    return new SizeSystemViewBinding((PMTextView) rootView, sizeSystemText);
  }
}
