/*
 * Binds a layout rooted at a CoordinatorLayout that holds a PMRecyclerView. inflate builds the
 * tree from the layout resource and passes it to bind, which casts the root and searches for the
 * recycler view. bind then either returns the binding or throws when the recycler view is absent.
 * The coordinatorLayout field and the root are the same object.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMRecyclerView;

public final class UserListFragmentV3Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final PMRecyclerView userListView;

  private UserListFragmentV3Binding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull PMRecyclerView userListView) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.userListView = userListView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserListFragmentV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserListFragmentV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Adding the view to it happens below if
    // requested.
    View root = inflater.inflate(R.layout.user_list_fragment_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserListFragmentV3Binding bind(@NonNull View rootView) {
    int id;
    // Only one lookup can break out of this block, so any exception thrown after it names
    // userListView.
    missingId: {
      // The root doubles as the coordinatorLayout field. The cast throws ClassCastException before
      // any lookup if the root is another type.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.userListView;
      PMRecyclerView userListView = ViewBindings.findChildViewById(rootView, id);
      if (userListView == null) {
        break missingId;
      }

      return new UserListFragmentV3Binding((CoordinatorLayout) rootView, coordinatorLayout,
          userListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
