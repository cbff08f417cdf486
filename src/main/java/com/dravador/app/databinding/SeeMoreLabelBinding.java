/*
 * Binds a layout made of one PMTextView that is both the root and the only named view. Both
 * inflate overloads end in bind, which rejects a null root and casts it once for both uses, so
 * there are no child lookups that could fail.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

/**
 * A view binding for {@link com.dravador.ui.customviews.PMTextView} instance.
 */
@Keep
public final class SeeMoreLabelBinding implements ViewBinding {
  @NonNull
  private final PMTextView rootView;

  /**
   * Same object as the root; the layout's root view carries this id.
   */
  @NonNull
  public final PMTextView seemoreLabel;

  private SeeMoreLabelBinding(@NonNull PMTextView rootView, @NonNull PMTextView seemoreLabel) {
    this.rootView = rootView;
    this.seemoreLabel = seemoreLabel;
  }

  @Override
  @NonNull
  public PMTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeMoreLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout params from the layout's root are not applied at inflation
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeMoreLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; addView below does it, and it throws if attachToParent is
    // true but parent is null.
    View root = inflater.inflate(R.layout.see_more_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeMoreLabelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast directly from the root instead of found by id; a root of any other type throws
    // ClassCastException.
    PMTextView seemoreLabel = (PMTextView) rootView;

    return new SeeMoreLabelBinding((PMTextView) rootView, seemoreLabel);
  }
}
