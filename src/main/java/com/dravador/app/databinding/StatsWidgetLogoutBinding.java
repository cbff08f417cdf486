/*
 * Binds a layout whose root is a RelativeLayout, exposed again as statsWidgetLogoutLayout, with no
 * children looked up. Callers inflate it, with or without a parent, or wrap an existing view
 * through bind.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;

public final class StatsWidgetLogoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout statsWidgetLogoutLayout;

  private StatsWidgetLogoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout statsWidgetLogoutLayout) {
    this.rootView = rootView;
    this.statsWidgetLogoutLayout = statsWidgetLogoutLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsWidgetLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsWidgetLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stats_widget_logout, parent, false);
    // Passing attachToParent true with a null parent ends in NullPointerException at addView. The
    // one-argument inflate passes false, so it never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsWidgetLogoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the root is not a RelativeLayout.
    RelativeLayout statsWidgetLogoutLayout = (RelativeLayout) rootView;

    return new StatsWidgetLogoutBinding((RelativeLayout) rootView, statsWidgetLogoutLayout);
  }
}
