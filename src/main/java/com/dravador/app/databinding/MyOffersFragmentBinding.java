/*
 * Gives typed access to the my_offers_fragment layout: a FrameLayout root holding a single
 * PMFeedRecyclerView. Both inflate overloads inflate detached and pass the root to bind. bind
 * makes one required lookup and casts the root, throwing with the resource name if the list is
 * absent.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMFeedRecyclerView;

public final class MyOffersFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child exposed; bind fails unless the layout contains a PMFeedRecyclerView with the
   * my_offers_rv id.
   */
  @NonNull
  public final PMFeedRecyclerView myOffersRv;

  private MyOffersFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull PMFeedRecyclerView myOffersRv) {
    this.rootView = rootView;
    this.myOffersRv = myOffersRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOffersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOffersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; with attachToParent true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.my_offers_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOffersFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the search so the error path below can name the view that was looked
      // for.
      id = R.id.my_offers_rv;
      PMFeedRecyclerView myOffersRv = ViewBindings.findChildViewById(rootView, id);
      if (myOffersRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new MyOffersFragmentBinding((FrameLayout) rootView, myOffersRv);
    }
    // Reached only when my_offers_rv was not found; the message carries the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
