/*
 * Gives a closet metrics screen typed access to its header, time-window row and text, arrow icon,
 * PMSwipeRefreshLayout and RecyclerView under a top ConstraintLayout. Both inflate overloads build
 * the view tree and pass its root to bind, and bind can also be called on a tree inflated
 * elsewhere. bind resolves every child once and returns a holder whose fields never change. If any
 * child is absent it throws instead of returning a partial holder.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMSwipeRefreshLayout;

public final class FragmentClosetMetricsBinding implements ViewBinding {
  /**
   * Private so outside code reaches the top view only through getRoot, which returns it as the
   * ConstraintLayout that bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowDownView;

  @NonNull
  public final RecyclerView closetMetricsRecyclerView;

  @NonNull
  public final PMSwipeRefreshLayout closetMetricsSwipeRefresh;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final LinearLayout timeWindowLayout;

  @NonNull
  public final TextView timeWindowText;

  private FragmentClosetMetricsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowDownView, @NonNull RecyclerView closetMetricsRecyclerView,
      @NonNull PMSwipeRefreshLayout closetMetricsSwipeRefresh,
      @NonNull ConstraintLayout headerLayout, @NonNull LinearLayout timeWindowLayout,
      @NonNull TextView timeWindowText) {
    this.rootView = rootView;
    this.arrowDownView = arrowDownView;
    this.closetMetricsRecyclerView = closetMetricsRecyclerView;
    this.closetMetricsSwipeRefresh = closetMetricsSwipeRefresh;
    this.headerLayout = headerLayout;
    this.timeWindowLayout = timeWindowLayout;
    this.timeWindowText = timeWindowText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClosetMetricsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back unattached and without layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClosetMetricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for parent while the
    // adding happens below, so the root is never added twice.
    View root = inflater.inflate(R.layout.fragment_closet_metrics, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClosetMetricsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each step stores its id before searching, so any break leaves id naming exactly the child
    // that returned null.
    missingId: {
      id = R.id.arrowDownView;
      ImageView arrowDownView = ViewBindings.findChildViewById(rootView, id);
      if (arrowDownView == null) {
        break missingId;
      }

      id = R.id.closetMetricsRecyclerView;
      RecyclerView closetMetricsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (closetMetricsRecyclerView == null) {
        break missingId;
      }

      id = R.id.closetMetricsSwipeRefresh;
      PMSwipeRefreshLayout closetMetricsSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (closetMetricsSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.timeWindowLayout;
      LinearLayout timeWindowLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeWindowLayout == null) {
        break missingId;
      }

      id = R.id.timeWindowText;
      TextView timeWindowText = ViewBindings.findChildViewById(rootView, id);
      if (timeWindowText == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the top
      // view is not a ConstraintLayout.
      return new FragmentClosetMetricsBinding((ConstraintLayout) rootView, arrowDownView,
          closetMetricsRecyclerView, closetMetricsSwipeRefresh, headerLayout, timeWindowLayout,
          timeWindowText);
    }
    // Example: if only timeWindowText is absent, the first five lookups pass, id holds
    // R.id.timeWindowText, and the message ends with its name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
