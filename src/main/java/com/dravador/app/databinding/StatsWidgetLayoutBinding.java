/*
 * Wraps the stats widget's main LinearLayout: a logo, an ambassador star and status text, a list,
 * and a progress area with its own bar and text, each exposed as a final field. The inflate
 * overloads load the layout and hand its root to bind. bind resolves every child by id in a fixed
 * order and builds the instance only when all of them are found. The root is held twice, as
 * rootView for getRoot and as statsWidgetLayout.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class StatsWidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView statsWidgetAmbassadorStar;

  @NonNull
  public final TextView statsWidgetAmbassadorStatus;

  @NonNull
  public final LinearLayout statsWidgetLayout;

  @NonNull
  public final ListView statsWidgetList;

  @NonNull
  public final ProgressBar statsWidgetProgressBar;

  @NonNull
  public final RelativeLayout statsWidgetProgressLayout;

  @NonNull
  public final TextView statsWidgetProgressText;

  private StatsWidgetLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView logo,
      @NonNull ImageView statsWidgetAmbassadorStar,
      @NonNull TextView statsWidgetAmbassadorStatus, @NonNull LinearLayout statsWidgetLayout,
      @NonNull ListView statsWidgetList, @NonNull ProgressBar statsWidgetProgressBar,
      @NonNull RelativeLayout statsWidgetProgressLayout,
      @NonNull TextView statsWidgetProgressText) {
    this.rootView = rootView;
    this.logo = logo;
    this.statsWidgetAmbassadorStar = statsWidgetAmbassadorStar;
    this.statsWidgetAmbassadorStatus = statsWidgetAmbassadorStatus;
    this.statsWidgetLayout = statsWidgetLayout;
    this.statsWidgetList = statsWidgetList;
    this.statsWidgetProgressBar = statsWidgetProgressBar;
    this.statsWidgetProgressLayout = statsWidgetProgressLayout;
    this.statsWidgetProgressText = statsWidgetProgressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-specific layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens below, so a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.stats_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsWidgetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, and the first null breaks out with id set to that view's
    // id. If both the star and the list are missing, only the star's id is named in the exception.
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.stats_widget_ambassador_star;
      ImageView statsWidgetAmbassadorStar = ViewBindings.findChildViewById(rootView, id);
      if (statsWidgetAmbassadorStar == null) {
        break missingId;
      }

      id = R.id.stats_widget_ambassador_status;
      TextView statsWidgetAmbassadorStatus = ViewBindings.findChildViewById(rootView, id);
      if (statsWidgetAmbassadorStatus == null) {
        break missingId;
      }

      // No lookup is needed, since the root is the layout itself. A root of another type throws
      // ClassCastException here, but only after the three lookups above have succeeded.
      LinearLayout statsWidgetLayout = (LinearLayout) rootView;

      id = R.id.stats_widget_list;
      ListView statsWidgetList = ViewBindings.findChildViewById(rootView, id);
      if (statsWidgetList == null) {
        break missingId;
      }

      id = R.id.stats_widget_progress_bar;
      ProgressBar statsWidgetProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (statsWidgetProgressBar == null) {
        break missingId;
      }

      id = R.id.stats_widget_progress_layout;
      RelativeLayout statsWidgetProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsWidgetProgressLayout == null) {
        break missingId;
      }

      id = R.id.stats_widget_progress_text;
      TextView statsWidgetProgressText = ViewBindings.findChildViewById(rootView, id);
      if (statsWidgetProgressText == null) {
        break missingId;
      }

      return new StatsWidgetLayoutBinding((LinearLayout) rootView, logo,
          statsWidgetAmbassadorStar, statsWidgetAmbassadorStatus, statsWidgetLayout,
          statsWidgetList, statsWidgetProgressBar, statsWidgetProgressLayout,
          statsWidgetProgressText);
    }
    // Converts the numeric id into its resource name, so the message identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
