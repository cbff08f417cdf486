/*
 * Binds the autocomplete_search_widget layout into a caller-supplied parent and exposes its
 * clear-text image and search text view as fields. Unlike the other bindings here, inflate
 * requires a parent, and the binding's root is that parent, with the inflated views attached to
 * it.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMAutoCompleteSearchView;

public final class AutocompleteSearchWidgetBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or whatever view is passed to bind; it is never cast, so any
   * View type is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView clearSearchTextImage;

  @NonNull
  public final PMAutoCompleteSearchView searchTextView;

  private AutocompleteSearchWidgetBinding(@NonNull View rootView,
      @NonNull ImageView clearSearchTextImage,
      @NonNull PMAutoCompleteSearchView searchTextView) {
    this.rootView = rootView;
    this.clearSearchTextImage = clearSearchTextImage;
    this.searchTextView = searchTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AutocompleteSearchWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here with a
    // named exception.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null, so bind then
    // searches parent for the two children.
    inflater.inflate(R.layout.autocomplete_search_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static AutocompleteSearchWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clearSearchTextImage;
      ImageView clearSearchTextImage = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchTextImage == null) {
        break missingId;
      }

      id = R.id.searchTextView;
      PMAutoCompleteSearchView searchTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchTextView == null) {
        break missingId;
      }

      return new AutocompleteSearchWidgetBinding(rootView, clearSearchTextImage, searchTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
