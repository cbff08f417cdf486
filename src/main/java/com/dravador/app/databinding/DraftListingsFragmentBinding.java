/*
 * Binds draft_listings_fragment, a RelativeLayout root holding one PMRecyclerView. Both inflate
 * overloads funnel into bind, which finds the recycler view by id and wraps both views. A missing
 * recycler view throws NullPointerException naming its id.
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
import com.dravador.ui.customviews.PMRecyclerView;

public final class DraftListingsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PMRecyclerView draftListingsRecyclerView;

  private DraftListingsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull PMRecyclerView draftListingsRecyclerView) {
    this.rootView = rootView;
    this.draftListingsRecyclerView = draftListingsRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftListingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftListingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true and added afterwards with
    // addView, so bind receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.draft_listings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftListingsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.draft_listings_recycler_view;
      PMRecyclerView draftListingsRecyclerView = rootView.findViewById(id);
      if (draftListingsRecyclerView == null) {
        break missingId;
      }

      return new DraftListingsFragmentBinding((RelativeLayout) rootView, draftListingsRecyclerView);
    }
    // getResourceName turns the int id back into its resource name, so the message reads as a name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
