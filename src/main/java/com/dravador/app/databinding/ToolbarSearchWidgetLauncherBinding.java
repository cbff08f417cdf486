/*
 * Binds the toolbar_search_widget_launcher layout, whose only view is a SearchLaunchView. inflate
 * creates it detached, attaches it to a parent when asked, and bind checks for null and casts,
 * leaving root and searchLaunchToolbar as the same view.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;
import com.dravador.ui.customviews.SearchLaunchView;

public final class ToolbarSearchWidgetLauncherBinding implements ViewBinding {
  @NonNull
  private final SearchLaunchView rootView;

  @NonNull
  public final SearchLaunchView searchLaunchToolbar;

  private ToolbarSearchWidgetLauncherBinding(@NonNull SearchLaunchView rootView,
      @NonNull SearchLaunchView searchLaunchToolbar) {
    this.rootView = rootView;
    this.searchLaunchToolbar = searchLaunchToolbar;
  }

  @Override
  @NonNull
  public SearchLaunchView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchWidgetLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSearchWidgetLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the SearchLaunchView itself is returned. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_search_widget_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchWidgetLauncherBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the method's only explicit failure. A root of
    // another type instead fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // searchLaunchToolbar and getRoot() are one object, so either can be used to configure the
    // widget.
    SearchLaunchView searchLaunchToolbar = (SearchLaunchView) rootView;

    return new ToolbarSearchWidgetLauncherBinding((SearchLaunchView) rootView,
        searchLaunchToolbar);
  }
}
