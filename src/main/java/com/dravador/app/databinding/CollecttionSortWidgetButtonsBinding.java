/*
 * Binds the collecttion_sort_widget_buttons layout, a LinearLayout root holding three PMButton
 * controls: sortAllButton, sortJustinButton and sortPricedropButton. inflate creates the views and
 * passes them to bind, which also accepts a tree inflated elsewhere. bind requires all three
 * buttons and throws a NullPointerException carrying the resource name of the first one it cannot
 * find.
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
import com.dravador.ui.customviews.PMButton;

public final class CollecttionSortWidgetButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMButton sortAllButton;

  @NonNull
  public final PMButton sortJustinButton;

  @NonNull
  public final PMButton sortPricedropButton;

  private CollecttionSortWidgetButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull PMButton sortAllButton, @NonNull PMButton sortJustinButton,
      @NonNull PMButton sortPricedropButton) {
    this.rootView = rootView;
    this.sortAllButton = sortAllButton;
    this.sortJustinButton = sortJustinButton;
    this.sortPricedropButton = sortPricedropButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollecttionSortWidgetButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollecttionSortWidgetButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand means the binding wraps the inflated root, never the
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.collecttion_sort_widget_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollecttionSortWidgetButtonsBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order all, justin, pricedrop. For example, with the first two present and
    // sort_pricedrop_button absent, id ends as that ID and the message names it.
    missingId: {
      id = R.id.sort_all_button;
      PMButton sortAllButton = ViewBindings.findChildViewById(rootView, id);
      if (sortAllButton == null) {
        break missingId;
      }

      id = R.id.sort_justin_button;
      PMButton sortJustinButton = ViewBindings.findChildViewById(rootView, id);
      if (sortJustinButton == null) {
        break missingId;
      }

      id = R.id.sort_pricedrop_button;
      PMButton sortPricedropButton = ViewBindings.findChildViewById(rootView, id);
      if (sortPricedropButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a root of another ViewGroup type passes the lookups
      // and then throws ClassCastException here.
      return new CollecttionSortWidgetButtonsBinding((LinearLayout) rootView, sortAllButton,
          sortJustinButton, sortPricedropButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
