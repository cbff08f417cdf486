/*
 * Wraps the search_bubble_item layout, a single PMTextView, exposing that one view as both the
 * root and searchBubble. inflate creates it and calls bind, which rejects null and casts. Nothing
 * else is looked up.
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

public final class SearchBubbleItemBinding implements ViewBinding {
  @NonNull
  private final PMTextView rootView;

  @NonNull
  public final PMTextView searchBubble;

  private SearchBubbleItemBinding(@NonNull PMTextView rootView, @NonNull PMTextView searchBubble) {
    this.rootView = rootView;
    this.searchBubble = searchBubble;
  }

  @Override
  @NonNull
  public PMTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBubbleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBubbleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because the root is attached by addView
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.search_bubble_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBubbleItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a PMTextView fails here with ClassCastException.
    PMTextView searchBubble = (PMTextView) rootView;

    return new SearchBubbleItemBinding((PMTextView) rootView, searchBubble);
  }
}
