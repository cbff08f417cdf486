/*
 * Turns the suggested_search_list_item layout into typed view fields. inflate builds the tree and
 * hands its root to bind, which requires a title view and wraps it; container and getRoot both
 * return the same root LinearLayout.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.TrimmedTextView;

public final class SuggestedSearchListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TrimmedTextView title;

  private SuggestedSearchListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TrimmedTextView title) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestedSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestedSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root its layout params, while false keeps inflate returning the new
    // root rather than the parent; the attaching happens separately below.
    View root = inflater.inflate(R.layout.suggested_search_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestedSearchListItemBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the layout root is not a LinearLayout.
    LinearLayout container = (LinearLayout) rootView;

    String missingId;
    // A missing title breaks out of this block, skipping the return and reaching the throw with
    // the id's resource name.
    missingId: {
      TrimmedTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        missingId = rootView.getResources().getResourceName(R.id.title);
        break missingId;
      }

      return new SuggestedSearchListItemBinding((LinearLayout) rootView, container, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
