/*
 * Binds the views of the fragment_explicit_search layout to typed final fields. The root is a
 * LinearLayout that holds a RecyclerView and two included sub-layouts, and each sub-layout is
 * wrapped in its own binding class. Both inflate overloads end in bind, which looks up every
 * required child by id in a fixed order. It either builds the binding or throws, naming the first
 * id it could not find. Once built, an instance holds only these view references and never
 * changes.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class FragmentExplicitSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExplicitNoListingBinding emptyNoListings;

  @NonNull
  public final RecyclerView explicitSearchListView;

  @NonNull
  public final ExplicitNetworkErrorBinding networkError;

  private FragmentExplicitSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ExplicitNoListingBinding emptyNoListings,
      @NonNull RecyclerView explicitSearchListView,
      @NonNull ExplicitNetworkErrorBinding networkError) {
    this.rootView = rootView;
    this.emptyNoListings = emptyNoListings;
    this.explicitSearchListView = explicitSearchListView;
    this.networkError = networkError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExplicitSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflated root no parent layout params, so this form suits callers
    // that attach the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExplicitSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below, so parent,
    // when given, only supplies layout params. A true flag with a null parent reaches
    // parent.addView and throws.
    View root = inflater.inflate(R.layout.fragment_explicit_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExplicitSearchBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      View emptyNoListings;
      id = R.id.empty_no_listings;
      emptyNoListings = ViewBindings.findChildViewById(rootView, id);
      if (emptyNoListings == null) {
        break missingId;
      }
      // An included layout is found as a plain View and then bound by its own class. An exception
      // from that nested bind propagates before the list view and network_error are looked up.
      ExplicitNoListingBinding binding_emptyNoListings = ExplicitNoListingBinding.bind(emptyNoListings);

      id = R.id.explicit_search_list_view;
      RecyclerView explicitSearchListView = ViewBindings.findChildViewById(rootView, id);
      if (explicitSearchListView == null) {
        break missingId;
      }

      id = R.id.network_error;
      View networkError = ViewBindings.findChildViewById(rootView, id);
      if (networkError == null) {
        break missingId;
      }
      ExplicitNetworkErrorBinding binding_networkError = ExplicitNetworkErrorBinding.bind(networkError);

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here, after all lookups passed.
      return new FragmentExplicitSearchBinding((LinearLayout) rootView, binding_emptyNoListings,
          explicitSearchListView, binding_networkError);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name, so a layout lacking
    // network_error yields a message ending in id/network_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
