/*
 * Wraps a layout whose root view is a PMRecyclerView and has no child views to look up. Both
 * inflate overloads end in bind, which only rejects a null root and casts it, so the root's type
 * is the layout's only requirement.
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
import com.dravador.ui.customviews.PMRecyclerView;

/**
 * A view binding for {@link com.dravador.ui.customviews.PMRecyclerView} instance.
 */
@Keep
public final class SearchBubbleListBinding implements ViewBinding {
  @NonNull
  private final PMRecyclerView rootView;

  private SearchBubbleListBinding(@NonNull PMRecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PMRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBubbleListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so any sizing set
    // on the layout's root is not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBubbleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params; attaching
    // happens separately below, and a true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.search_bubble_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBubbleListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated or supplied root is not a PMRecyclerView.
    return new SearchBubbleListBinding((PMRecyclerView) rootView);
  }
}
