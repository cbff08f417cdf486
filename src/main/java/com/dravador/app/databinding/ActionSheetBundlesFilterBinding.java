/*
 * Binds the action_sheet_bundles_filter layout: a ConstraintLayout root with a toolbar, a recycler
 * view and a title. inflate builds the tree and passes the root to bind, which looks up the three
 * children by ID. It returns a binding that holds them in final fields, or throws a
 * NullPointerException naming the first absent view.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMRecyclerView;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.PMToolbar;

public final class ActionSheetBundlesFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final PMRecyclerView recyclerView;

  @NonNull
  public final PMTextView title;

  private ActionSheetBundlesFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull PMToolbar pmToolBar, @NonNull PMRecyclerView recyclerView,
      @NonNull PMTextView title) {
    this.rootView = rootView;
    this.pmToolBar = pmToolBar;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSheetBundlesFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSheetBundlesFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params without attaching; the
    // explicit addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.action_sheet_bundles_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSheetBundlesFilterBinding bind(@NonNull View rootView) {
    // id always carries the ID of the lookup in progress, which is what the error path reports
    // after a break.
    int id;
    missingId: {
      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      PMRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      PMTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActionSheetBundlesFilterBinding((ConstraintLayout) rootView, pmToolBar,
          recyclerView, title);
    }
    // For example, if pmToolBar and recyclerView are found but title is not, id is R.id.title and
    // the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
