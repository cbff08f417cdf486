/*
 * Binds the meta item list layout: bind finds the single ListView under a LinearLayout root and
 * stores both, while the inflate overloads first build the view tree from the layout resource. An
 * instance exists only when the ListView was found, so itemListView is non-null for callers.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class MetaItemListViewFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView itemListView;

  private MetaItemListViewFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ListView itemListView) {
    this.rootView = rootView;
    this.itemListView = itemListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetaItemListViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetaItemListViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater itself, so the root handed to bind is always this
    // layout's root view.
    View root = inflater.inflate(R.layout.meta_item_list_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetaItemListViewFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.itemListView;
      // The search covers the descendants of rootView.
      ListView itemListView = ViewBindings.findChildViewById(rootView, id);
      if (itemListView == null) {
        break missingId;
      }

      return new MetaItemListViewFragmentBinding((LinearLayout) rootView, itemListView);
    }
    // getResourceName turns the numeric id into its resource name, so the exception names the
    // absent child instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
