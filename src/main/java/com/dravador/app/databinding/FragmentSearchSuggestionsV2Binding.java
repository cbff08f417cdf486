/*
 * Binds a layout whose root is itself a RecyclerView, so there are no child lookups and no
 * missing-ID path. bind checks the root for null, casts it once for each field and returns a
 * holder in which rootView and suggestionsRecyclerView are the same object.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;

public final class FragmentSearchSuggestionsV2Binding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView suggestionsRecyclerView;

  private FragmentSearchSuggestionsV2Binding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView suggestionsRecyclerView) {
    this.rootView = rootView;
    this.suggestionsRecyclerView = suggestionsRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchSuggestionsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchSuggestionsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_suggestions_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchSuggestionsV2Binding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID error, so a null root fails here instead, with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a RecyclerView fails this cast with ClassCastException.
    RecyclerView suggestionsRecyclerView = (RecyclerView) rootView;

    return new FragmentSearchSuggestionsV2Binding((RecyclerView) rootView, suggestionsRecyclerView);
  }
}
