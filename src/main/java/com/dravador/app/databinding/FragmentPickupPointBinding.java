/*
 * Binds the pickup-point layout, a LinearLayout root holding an empty-state message, a point list,
 * a toolbar and a search launcher, to typed fields. inflate creates the tree and delegates to
 * bind. bind looks each child up by id in a fixed order and either builds the instance or throws,
 * naming the first absent view. Fields are final and set once by the private constructor.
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
import com.dravador.ui.customviews.SearchLaunchView;

public final class FragmentPickupPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final RecyclerView pickUpPoints;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final SearchLaunchView searchLaunchView;

  private FragmentPickupPointBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyMessage, @NonNull RecyclerView pickUpPoints,
      @NonNull PMToolbar pmToolBar, @NonNull SearchLaunchView searchLaunchView) {
    this.rootView = rootView;
    this.emptyMessage = emptyMessage;
    this.pickUpPoints = pickUpPoints;
    this.pmToolBar = pmToolBar;
    this.searchLaunchView = searchLaunchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickupPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickupPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout parameters here. The root is attached by addView
    // below only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pickup_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickupPointBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup the break skips construction and lands on the throw, with id still set
    // to the lookup that failed; views found before it are discarded.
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

      id = R.id.search_launch_view;
      SearchLaunchView searchLaunchView = ViewBindings.findChildViewById(rootView, id);
      if (searchLaunchView == null) {
        break missingId;
      }

      return new FragmentPickupPointBinding((LinearLayout) rootView, emptyMessage, pickUpPoints,
          pmToolBar, searchLaunchView);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
