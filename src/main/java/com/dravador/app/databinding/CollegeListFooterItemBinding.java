/*
 * Binds a footer layout whose root is a single PMTextView, so the binding's root and its infoView
 * field are the same object. bind does no child search; it only checks for null and casts the
 * given view.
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

public final class CollegeListFooterItemBinding implements ViewBinding {
  @NonNull
  private final PMTextView rootView;

  @NonNull
  public final PMTextView infoView;

  private CollegeListFooterItemBinding(@NonNull PMTextView rootView,
      @NonNull PMTextView infoView) {
    this.rootView = rootView;
    this.infoView = infoView;
  }

  @Override
  @NonNull
  public PMTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CollegeListFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollegeListFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.college_list_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollegeListFooterItemBinding bind(@NonNull View rootView) {
    // This explicit check is needed because the @NonNull annotation is not enforced at runtime; a
    // null view fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a PMTextView; the view's id is never checked.
    PMTextView infoView = (PMTextView) rootView;

    return new CollegeListFooterItemBinding((PMTextView) rootView, infoView);
  }
}
