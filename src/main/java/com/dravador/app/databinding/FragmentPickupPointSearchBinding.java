/*
 * Binds the pickup-point search layout to typed fields for its empty-state text, result list and
 * toolbar. inflate builds the tree and passes its root to bind. bind resolves each child by id and
 * throws if any is absent, so a returned instance never holds a null view.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMToolbar;

public final class FragmentPickupPointSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final RecyclerView pickUpPoints;

  @NonNull
  public final PMToolbar pmToolBar;

  /**
   * Instances come only from bind, since the constructor is private. Each field keeps the view
   * found at bind time for the life of the binding.
   */
  private FragmentPickupPointSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyMessage, @NonNull RecyclerView pickUpPoints,
      @NonNull PMToolbar pmToolBar) {
    this.rootView = rootView;
    this.emptyMessage = emptyMessage;
    this.pickUpPoints = pickUpPoints;
    this.pmToolBar = pmToolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickupPointSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickupPointSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return parent instead of the inflated layout.
    // Passing false guarantees bind receives the layout's own root, and attaching is left to the
    // explicit addView branch.
    View root = inflater.inflate(R.layout.fragment_pickup_point_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickupPointSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.pick_up_points;
      RecyclerView pickUpPoints = ViewBindings.findChildViewById(rootView, id);
      if (pickUpPoints == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FragmentPickupPointSearchBinding((LinearLayout) rootView, emptyMessage,
          pickUpPoints, pmToolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
