/*
 * Binds one list row of the stats widget that shows two title/value pairs inside a LinearLayout.
 * The inflate overloads load the row layout and pass its root to bind. bind looks up the four
 * TextViews in order and, once all are present, builds the instance, also exposing the root as
 * statsWidgetSectionContainer. A missing view ends in a NullPointerException that names its
 * resource.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class StatsWidgetListItemGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView statsWidgetFirstGridTitle;

  @NonNull
  public final TextView statsWidgetFirstGridValue;

  @NonNull
  public final TextView statsWidgetSecondGridTitle;

  @NonNull
  public final TextView statsWidgetSecondGridValue;

  @NonNull
  public final LinearLayout statsWidgetSectionContainer;

  private StatsWidgetListItemGridBinding(@NonNull LinearLayout rootView,
      @NonNull TextView statsWidgetFirstGridTitle, @NonNull TextView statsWidgetFirstGridValue,
      @NonNull TextView statsWidgetSecondGridTitle, @NonNull TextView statsWidgetSecondGridValue,
      @NonNull LinearLayout statsWidgetSectionContainer) {
    this.rootView = rootView;
    this.statsWidgetFirstGridTitle = statsWidgetFirstGridTitle;
    this.statsWidgetFirstGridValue = statsWidgetFirstGridValue;
    this.statsWidgetSecondGridTitle = statsWidgetSecondGridTitle;
    this.statsWidgetSecondGridValue = statsWidgetSecondGridValue;
    this.statsWidgetSectionContainer = statsWidgetSectionContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsWidgetListItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the row gets no layout params from a container
    // until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsWidgetListItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, and attaching is done separately below.
    // Passing attachToParent true with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.stats_widget_list_item_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsWidgetListItemGridBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left at that view's id. For example, if the first
    // title is found but the first value is not, id is R.id.stats_widget_first_grid_value and the
    // message names that view.
    missingId: {
      id = R.id.stats_widget_first_grid_title;
      TextView statsWidgetFirstGridTitle = ViewBindings.findChildViewById(rootView, id);
      if (statsWidgetFirstGridTitle == null) {
        break missingId;
      }

      id = R.id.stats_widget_first_grid_value;
      TextView statsWidgetFirstGridValue = ViewBindings.findChildViewById(rootView, id);
      if (statsWidgetFirstGridValue == null) {
        break missingId;
      }

      id = R.id.stats_widget_second_grid_title;
      TextView statsWidgetSecondGridTitle = ViewBindings.findChildViewById(rootView, id);
      if (statsWidgetSecondGridTitle == null) {
        break missingId;
      }

      id = R.id.stats_widget_second_grid_value;
      TextView statsWidgetSecondGridValue = ViewBindings.findChildViewById(rootView, id);
      if (statsWidgetSecondGridValue == null) {
        break missingId;
      }

      // The container is the root itself rather than a found child, so this step cannot fail on a
      // missing view. It only fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout statsWidgetSectionContainer = (LinearLayout) rootView;

      return new StatsWidgetListItemGridBinding((LinearLayout) rootView,
          statsWidgetFirstGridTitle, statsWidgetFirstGridValue, statsWidgetSecondGridTitle,
          statsWidgetSecondGridValue, statsWidgetSectionContainer);
    }
    // Reached only through a break, with id holding the id of the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
