/*
 * Binds a single-view layout whose root is a PMTextView that also serves as its only named view.
 * Both inflate overloads end in bind, which rejects a null root and then uses that one object for
 * both the root and the public field, so no child lookup can fail.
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
public final class SearchBubbleQuickFilterItemBinding implements ViewBinding {
  @NonNull
  private final PMTextView rootView;

  /**
   * Refers to the same PMTextView object that getRoot returns, not to a child of it.
   */
  @NonNull
  public final PMTextView searchBubbleQuickFilterItem;

  private SearchBubbleQuickFilterItemBinding(@NonNull PMTextView rootView,
      @NonNull PMTextView searchBubbleQuickFilterItem) {
    this.rootView = rootView;
    this.searchBubbleQuickFilterItem = searchBubbleQuickFilterItem;
  }

  @Override
  @NonNull
  public PMTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBubbleQuickFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout params from the layout resource are not applied
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBubbleQuickFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater only reads the parent's layout params; addView
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search_bubble_quick_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBubbleQuickFilterItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself carries this view's id, so the root is cast instead of searched for, and
    // both constructor arguments are the same object.
    PMTextView searchBubbleQuickFilterItem = (PMTextView) rootView;

    return new SearchBubbleQuickFilterItemBinding((PMTextView) rootView,
        searchBubbleQuickFilterItem);
  }
}
