/*
 * Wraps the search_bubble_item_v2 layout, a single PMTextView, with the same shape as the
 * search_bubble_item binding. One view serves as both the root and searchBubble, and bind only
 * rejects null and casts.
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

public final class SearchBubbleItemV2Binding implements ViewBinding {
  @NonNull
  private final PMTextView rootView;

  @NonNull
  public final PMTextView searchBubble;

  private SearchBubbleItemV2Binding(@NonNull PMTextView rootView, @NonNull PMTextView searchBubble) {
    this.rootView = rootView;
    this.searchBubble = searchBubble;
  }

  @Override
  @NonNull
  public PMTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBubbleItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBubbleItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater applies parent's layout params but does not attach. Attaching is left to
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.search_bubble_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBubbleItemV2Binding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what stops a null root from producing
    // a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PMTextView searchBubble = (PMTextView) rootView;

    return new SearchBubbleItemV2Binding((PMTextView) rootView, searchBubble);
  }
}
