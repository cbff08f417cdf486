/*
 * Binds the "my views" layout: a root FrameLayout holding an empty-state TextView and a
 * PMRecyclerView. inflate creates the tree from R.layout.fragment_my_views and passes the root to
 * bind. bind looks up both children and builds the binding, or throws NullPointerException with
 * the resource name of the first child it could not find.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMRecyclerView;

public final class FragmentMyViewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView myViewsEmpty;

  @NonNull
  public final PMRecyclerView myViewsRecycler;

  /**
   * Private and reached only from bind, after both lookups have returned non-null views.
   */
  private FragmentMyViewsBinding(@NonNull FrameLayout rootView, @NonNull TextView myViewsEmpty,
      @NonNull PMRecyclerView myViewsRecycler) {
    this.rootView = rootView;
    this.myViewsEmpty = myViewsEmpty;
    this.myViewsRecycler = myViewsRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyViewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_views, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyViewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The empty-state text is checked before the recycler, so when both are absent this id is
      // the one reported.
      id = R.id.my_views_empty;
      TextView myViewsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (myViewsEmpty == null) {
        break missingId;
      }

      id = R.id.my_views_recycler;
      PMRecyclerView myViewsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myViewsRecycler == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only at this point. A root of any other type throws
      // ClassCastException, not the missing-view error.
      return new FragmentMyViewsBinding((FrameLayout) rootView, myViewsEmpty, myViewsRecycler);
    }
    // id holds whichever lookup just returned null, and its resource name forms the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
