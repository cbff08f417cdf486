/*
 * Binds the item_search_suggestion layout, a LinearLayout row with one suggestion TextView, to a
 * typed field. The inflate overloads load the layout and hand its root to bind. bind either
 * returns the holder or throws a NullPointerException naming search_suggestion_text.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class ItemSearchSuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchSuggestionText;

  private ItemSearchSuggestionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchSuggestionText) {
    this.rootView = rootView;
    this.searchSuggestionText = searchSuggestionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is added to parent by hand only when asked, since inflate here never attaches; that
    // path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSuggestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search_suggestion_text;
      TextView searchSuggestionText = ViewBindings.findChildViewById(rootView, id);
      if (searchSuggestionText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ItemSearchSuggestionBinding((LinearLayout) rootView, searchSuggestionText);
    }
    // Only one lookup can fail, so this path always reports search_suggestion_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
