/*
 * Binds a layout whose root is a MultiWordAutoCompleteView and exposes it both through getRoot and
 * as commentText; the two references are the same object. inflate creates the view and forwards it
 * to bind, which only checks for null and casts. bind therefore accepts any view of that type,
 * whatever its id.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;
import com.dravador.ui.customviews.MultiWordAutoCompleteView;

public final class CustomMultiwiordTextViewBinding implements ViewBinding {
  @NonNull
  private final MultiWordAutoCompleteView rootView;

  @NonNull
  public final MultiWordAutoCompleteView commentText;

  private CustomMultiwiordTextViewBinding(@NonNull MultiWordAutoCompleteView rootView,
      @NonNull MultiWordAutoCompleteView commentText) {
    this.rootView = rootView;
    this.commentText = commentText;
  }

  @Override
  @NonNull
  public MultiWordAutoCompleteView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMultiwiordTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMultiwiordTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false; the root then has no layout params derived
    // from a parent.
    View root = inflater.inflate(R.layout.custom_multiwiord_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMultiwiordTextViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a MultiWordAutoCompleteView; no id is
    // checked.
    MultiWordAutoCompleteView commentText = (MultiWordAutoCompleteView) rootView;

    return new CustomMultiwiordTextViewBinding((MultiWordAutoCompleteView) rootView, commentText);
  }
}
