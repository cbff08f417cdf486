/*
 * Binds the search_suggestions_list_item layout: a RelativeLayout root holding two PMTextView
 * children, brandLabel and suggestion. inflate creates the tree and forwards it to bind, and bind
 * can also be called directly on a view tree built elsewhere. bind resolves the children in a
 * fixed order and stops at the first missing one. As a result, the object either has every field
 * set or is never constructed.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class SearchSuggestionsListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PMTextView brandLabel;

  /**
   * Refers to the root RelativeLayout, not to a child; bind assigns rootView to this field.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final PMTextView suggestion;

  private SearchSuggestionsListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull PMTextView brandLabel, @NonNull RelativeLayout container,
      @NonNull PMTextView suggestion) {
    this.rootView = rootView;
    this.brandLabel = brandLabel;
    this.container = container;
    this.suggestion = suggestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSuggestionsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSuggestionsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_suggestions_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSuggestionsListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // brandLabel is checked before suggestion. If both ids are absent, id still holds
      // R.id.brandLabel at the break, so the exception names brandLabel.
      id = R.id.brandLabel;
      PMTextView brandLabel = ViewBindings.findChildViewById(rootView, id);
      if (brandLabel == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A root that is not a RelativeLayout but has
      // brandLabel present therefore throws ClassCastException before suggestion is looked up.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.suggestion;
      PMTextView suggestion = ViewBindings.findChildViewById(rootView, id);
      if (suggestion == null) {
        break missingId;
      }

      return new SearchSuggestionsListItemBinding((RelativeLayout) rootView, brandLabel, container,
          suggestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
