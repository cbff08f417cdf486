/*
 * Binds the stats widget's loading layout, a RelativeLayout containing one ProgressBar. inflate
 * loads the layout and passes its root to bind. bind finds the bar by id and returns the binding,
 * or throws a NullPointerException naming the id when the bar is absent.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class StatsWidgetLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar statsWidgetLoadingBar;

  private StatsWidgetLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar statsWidgetLoadingBar) {
    this.rootView = rootView;
    this.statsWidgetLoadingBar = statsWidgetLoadingBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsWidgetLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsWidgetLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root matching layout params. The
    // addView below then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.stats_widget_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsWidgetLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.stats_widget_loading_bar;
      ProgressBar statsWidgetLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (statsWidgetLoadingBar == null) {
        break missingId;
      }

      // The root is cast only once the bar is found, so a root that is not a RelativeLayout throws
      // ClassCastException at this point.
      return new StatsWidgetLoadingBinding((RelativeLayout) rootView, statsWidgetLoadingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
