/*
 * Wraps the stats widget's error layout, a RelativeLayout holding one TextView, so callers reach
 * the text through a typed field instead of a lookup. Both inflate overloads load the layout and
 * pass its root to bind. bind can also take a view inflated elsewhere; it checks for the child and
 * builds the instance.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class StatsWidgetErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout statsWidgetError;

  @NonNull
  public final TextView statsWidgetErrorText;

  private StatsWidgetErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout statsWidgetError, @NonNull TextView statsWidgetErrorText) {
    this.rootView = rootView;
    this.statsWidgetError = statsWidgetError;
    this.statsWidgetErrorText = statsWidgetErrorText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsWidgetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsWidgetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params suited to that container while
    // leaving it detached. Attaching is done just below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.stats_widget_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsWidgetErrorBinding bind(@NonNull View rootView) {
    // The root itself is exposed as statsWidgetError, so a root of any other type fails here with
    // a ClassCastException.
    RelativeLayout statsWidgetError = (RelativeLayout) rootView;

    int id;
    // When a lookup returns null, break leaves the block with id still holding the id that failed.
    // The lines after the block turn that id into a resource name for the exception message.
    missingId: {
      id = R.id.stats_widget_error_text;
      TextView statsWidgetErrorText = ViewBindings.findChildViewById(rootView, id);
      if (statsWidgetErrorText == null) {
        break missingId;
      }

      return new StatsWidgetErrorBinding((RelativeLayout) rootView, statsWidgetError,
          statsWidgetErrorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
