/*
 * Wraps a list-item title layout that is a single TextView, reachable as the root or as
 * statsWidgetSectionContainer. inflate builds the view, optionally adds it to the parent, and
 * hands it to bind, which checks for null and casts.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;

public final class StatsWidgetListItemTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView statsWidgetSectionContainer;

  private StatsWidgetListItemTitleBinding(@NonNull TextView rootView,
      @NonNull TextView statsWidgetSectionContainer) {
    this.rootView = rootView;
    this.statsWidgetSectionContainer = statsWidgetSectionContainer;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsWidgetListItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsWidgetListItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the parent only contributes layout params. The addView below does
    // the attaching when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.stats_widget_list_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsWidgetListItemTitleBinding bind(@NonNull View rootView) {
    // A null view is rejected up front with the message rootView, before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView statsWidgetSectionContainer = (TextView) rootView;

    return new StatsWidgetListItemTitleBinding((TextView) rootView, statsWidgetSectionContainer);
  }
}
