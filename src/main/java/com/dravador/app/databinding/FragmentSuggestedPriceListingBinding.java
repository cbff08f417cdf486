/*
 * Gives typed access to the four views of the fragment_suggested_price_listing layout: a
 * PMRecyclerView, an ImageView and two TextViews under a LinearLayout root. inflate builds the
 * tree and delegates to bind. bind resolves every id before constructing the object, so callers
 * get either a fully populated binding or an exception naming the first missing view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMRecyclerView;

public final class FragmentSuggestedPriceListingBinding implements ViewBinding {
  /**
   * bind casts the supplied root to LinearLayout, so this layout's root must be one or binding
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMRecyclerView similarSoldList;

  @NonNull
  public final ImageView similarSoldListingInfo;

  @NonNull
  public final TextView similarSoldListingRange;

  @NonNull
  public final TextView similarSoldListingsTitle;

  private FragmentSuggestedPriceListingBinding(@NonNull LinearLayout rootView,
      @NonNull PMRecyclerView similarSoldList, @NonNull ImageView similarSoldListingInfo,
      @NonNull TextView similarSoldListingRange, @NonNull TextView similarSoldListingsTitle) {
    this.rootView = rootView;
    this.similarSoldList = similarSoldList;
    this.similarSoldListingInfo = similarSoldListingInfo;
    this.similarSoldListingRange = similarSoldListingRange;
    this.similarSoldListingsTitle = similarSoldListingsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This matches the three-argument form with no parent and no attachment, so the root gets no
   * layout params from a container and is returned detached.
   */
  @NonNull
  public static FragmentSuggestedPriceListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestedPriceListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to the explicit addView, so bind
    // is given this layout's root and not the parent.
    View root = inflater.inflate(R.layout.fragment_suggested_price_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestedPriceListingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Lookup order decides which id is reported. With both similar_sold_list and
    // similar_sold_listings_title absent, the message names similar_sold_list.
    missingId: {
      id = R.id.similar_sold_list;
      PMRecyclerView similarSoldList = ViewBindings.findChildViewById(rootView, id);
      if (similarSoldList == null) {
        break missingId;
      }

      id = R.id.similar_sold_listing_info;
      ImageView similarSoldListingInfo = ViewBindings.findChildViewById(rootView, id);
      if (similarSoldListingInfo == null) {
        break missingId;
      }

      id = R.id.similar_sold_listing_range;
      TextView similarSoldListingRange = ViewBindings.findChildViewById(rootView, id);
      if (similarSoldListingRange == null) {
        break missingId;
      }

      id = R.id.similar_sold_listings_title;
      TextView similarSoldListingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (similarSoldListingsTitle == null) {
        break missingId;
      }

      return new FragmentSuggestedPriceListingBinding((LinearLayout) rootView, similarSoldList,
          similarSoldListingInfo, similarSoldListingRange, similarSoldListingsTitle);
    }
    // The block above ends in a return, so these lines run only after a break, with id set to the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
