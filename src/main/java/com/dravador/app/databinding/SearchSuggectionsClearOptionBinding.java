/*
 * Binds the search_suggections_clear_option layout to typed fields. Both inflate overloads build
 * the view tree and pass it to bind, and callers can also call bind on a tree they already have.
 * bind looks up the button by id and wraps the root and its child in one object whose fields are
 * all final.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class SearchSuggectionsClearOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button clearSuggestionButton;

  /**
   * bind does not look this up as a child. It is set to the root LinearLayout itself, so this
   * field and getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout feedListLoadingProgress;

  private SearchSuggectionsClearOptionBinding(@NonNull LinearLayout rootView,
      @NonNull Button clearSuggestionButton, @NonNull LinearLayout feedListLoadingProgress) {
    this.rootView = rootView;
    this.clearSuggestionButton = clearSuggestionButton;
    this.feedListLoadingProgress = feedListLoadingProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSuggectionsClearOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSuggectionsClearOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but the root is
    // attached afterwards by hand. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.search_suggections_clear_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSuggectionsClearOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clearSuggestionButton;
      Button clearSuggestionButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSuggestionButton == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout feedListLoadingProgress = (LinearLayout) rootView;

      return new SearchSuggectionsClearOptionBinding((LinearLayout) rootView,
          clearSuggestionButton, feedListLoadingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
