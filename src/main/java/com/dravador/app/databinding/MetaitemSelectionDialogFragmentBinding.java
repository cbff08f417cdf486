/*
 * Gives typed access to the views of the metaitem_selection_dialog_fragment layout: a title, an
 * empty-state container, a list and a toolbar. Both inflate overloads inflate the layout detached
 * and hand the root to bind. bind looks up each child in a fixed order and casts the root. It
 * returns a binding only when every required view exists; otherwise it throws with the missing
 * view's name.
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
import com.dravador.ui.customviews.PMListView;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.PMToolbar;

public final class MetaitemSelectionDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMTextView actionTitle;

  /**
   * Alias of rootView, filled by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * A child LinearLayout separate from itemListView; bind fails if the layout lacks it.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final PMListView itemListView;

  @NonNull
  public final PMToolbar pmToolBar;

  private MetaitemSelectionDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull PMTextView actionTitle, @NonNull LinearLayout container,
      @NonNull LinearLayout emptyView, @NonNull PMListView itemListView,
      @NonNull PMToolbar pmToolBar) {
    this.rootView = rootView;
    this.actionTitle = actionTitle;
    this.container = container;
    this.emptyView = emptyView;
    this.itemListView = itemListView;
    this.pmToolBar = pmToolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetaitemSelectionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetaitemSelectionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attach false; addView then attaches it
    // once, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.metaitem_selection_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetaitemSelectionDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order action_title, empty_view, itemListView, pmToolBar, and the first
    // one that is absent is the one reported; for example, a layout missing both the list and the
    // toolbar reports itemListView.
    missingId: {
      id = R.id.action_title;
      PMTextView actionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      // A non-LinearLayout root fails here with ClassCastException, before the remaining lookups
      // run.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.itemListView;
      PMListView itemListView = ViewBindings.findChildViewById(rootView, id);
      if (itemListView == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      return new MetaitemSelectionDialogFragmentBinding((LinearLayout) rootView, actionTitle,
          container, emptyView, itemListView, pmToolBar);
    }
    // Reached only through a break, so id always holds a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
