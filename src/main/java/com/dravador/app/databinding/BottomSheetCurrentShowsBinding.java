/*
 * Holds typed references to the views of the current-shows bottom sheet, so callers reach them
 * without repeated ID lookups. Callers either call inflate, which builds the layout and hands its
 * root to bind, or call bind on a root they already have. bind checks every required child and
 * throws if one is absent, so a returned instance always has all five view fields set.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMToolbar;

public final class BottomSheetCurrentShowsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root to ConstraintLayout, so the layout's top
   * element must be one or binding fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final RecyclerView shows;

  @NonNull
  public final TextView title;

  private BottomSheetCurrentShowsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyMessage, @NonNull PMToolbar pmToolBar,
      @NonNull ProgressBar progressIndicator, @NonNull RecyclerView shows,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.emptyMessage = emptyMessage;
    this.pmToolBar = pmToolBar;
    this.progressIndicator = progressIndicator;
    this.shows = shows;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCurrentShowsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCurrentShowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the addView below does the attaching instead,
    // while a non-null parent still shapes the root's layout params. Passing attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_current_shows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCurrentShowsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its resource ID in id before searching, so a break leaves id naming the
    // first view not found. If empty_message is found but pmToolBar is not, for example, id holds
    // R.id.pmToolBar when control reaches the throw.
    missingId: {
      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.shows;
      RecyclerView shows = ViewBindings.findChildViewById(rootView, id);
      if (shows == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BottomSheetCurrentShowsBinding((ConstraintLayout) rootView, emptyMessage,
          pmToolBar, progressIndicator, shows, title);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view, ending in id/pmToolBar in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
