/*
 * Binds the fragment_listing_grid_banner layout: a FrameLayout root holding an empty-state block
 * with title and message, and a PMRecyclerView for listings. inflate builds the tree and passes it
 * to bind, which looks up the required IDs in order and throws, naming the first absent ID, if any
 * is missing.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMRecyclerView;

/**
 * Fields are final and non-null once constructed, because bind only builds an instance after all
 * lookups succeed.
 */
public final class FragmentListingGridBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final PMRecyclerView listingRecycler;

  private FragmentListingGridBannerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout empty, @NonNull TextView emptyMessage, @NonNull TextView emptyTitle,
      @NonNull PMRecyclerView listingRecycler) {
    this.rootView = rootView;
    this.empty = empty;
    this.emptyMessage = emptyMessage;
    this.emptyTitle = emptyTitle;
    this.listingRecycler = listingRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListingGridBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListingGridBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attaching happens
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_listing_grid_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListingGridBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still holding the ID that was missing.
    missingId: {
      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.empty_title;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.listing_recycler;
      PMRecyclerView listingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listingRecycler == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here.
      return new FragmentListingGridBannerBinding((FrameLayout) rootView, empty, emptyMessage,
          emptyTitle, listingRecycler);
    }
    // Reports only the first missing view, by its resource name, as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
