/*
 * Wraps the search_bubble_guided_search_item layout, whose root is a single PMTextView. The
 * binding exposes that view both as the root and as searchBubbleGuidedSearchItem. Both inflate
 * overloads route through bind, which only checks for null and casts.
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

public final class SearchBubbleGuidedSearchItemBinding implements ViewBinding {
  @NonNull
  private final PMTextView rootView;

  @NonNull
  public final PMTextView searchBubbleGuidedSearchItem;

  private SearchBubbleGuidedSearchItemBinding(@NonNull PMTextView rootView,
      @NonNull PMTextView searchBubbleGuidedSearchItem) {
    this.rootView = rootView;
    this.searchBubbleGuidedSearchItem = searchBubbleGuidedSearchItem;
  }

  @Override
  @NonNull
  public PMTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBubbleGuidedSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBubbleGuidedSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params without attaching. With attachToParent true the
    // root is added by addView, so parent must be non-null then.
    View root = inflater.inflate(R.layout.search_bubble_guided_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBubbleGuidedSearchItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no child views to look up, and a root that is not a PMTextView throws
    // ClassCastException here.
    PMTextView searchBubbleGuidedSearchItem = (PMTextView) rootView;

    return new SearchBubbleGuidedSearchItemBinding((PMTextView) rootView,
        searchBubbleGuidedSearchItem);
  }
}
