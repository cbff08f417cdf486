/*
 * Binds the poshbundle_fragment layout, fifteen required children under a RelativeLayout root, to
 * typed final fields. inflate builds the tree from the layout resource and passes its root to
 * bind. bind checks the children one at a time in a fixed order and only then calls the private
 * constructor, so every field of a returned binding is non-null. Callers read views straight from
 * the public fields, and getRoot gives the top-level view to place in a container.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMRecyclerView;
import com.dravador.ui.customviews.PMSwipeRefreshLayout;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.PriceSoldView;
import com.dravador.views.ListingStatusView;

public final class PoshbundleFragmentBinding implements ViewBinding {
  /**
   * The root passed to bind, kept apart from the children and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomBarLayout;

  @NonNull
  public final ListingStatusView boxStatusView;

  @NonNull
  public final ImageView buyAndroidButton;

  @NonNull
  public final PMButton buyButton;

  @NonNull
  public final FrameLayout buyButtonLayout;

  @NonNull
  public final PMTextView itemstext;

  @NonNull
  public final PMButton offerButton;

  @NonNull
  public final PMRecyclerView poshboxRecyclerview;

  @NonNull
  public final PriceSoldView priceLayout;

  @NonNull
  public final PMTextView pricetext;

  @NonNull
  public final PMTextView savingsText;

  @NonNull
  public final FrameLayout secondaryButtonLayout;

  @NonNull
  public final PMSwipeRefreshLayout swipeContainer;

  @NonNull
  public final PMButton viewOfferButton;

  @NonNull
  public final PMButton viewOrderButton;

  /**
   * Private, so a binding can exist only after bind has found all fifteen children. The parameter
   * order here must match the argument order in bind.
   */
  private PoshbundleFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomBarLayout, @NonNull ListingStatusView boxStatusView,
      @NonNull ImageView buyAndroidButton, @NonNull PMButton buyButton,
      @NonNull FrameLayout buyButtonLayout, @NonNull PMTextView itemstext,
      @NonNull PMButton offerButton, @NonNull PMRecyclerView poshboxRecyclerview,
      @NonNull PriceSoldView priceLayout, @NonNull PMTextView pricetext,
      @NonNull PMTextView savingsText, @NonNull FrameLayout secondaryButtonLayout,
      @NonNull PMSwipeRefreshLayout swipeContainer, @NonNull PMButton viewOfferButton,
      @NonNull PMButton viewOrderButton) {
    this.rootView = rootView;
    this.bottomBarLayout = bottomBarLayout;
    this.boxStatusView = boxStatusView;
    this.buyAndroidButton = buyAndroidButton;
    this.buyButton = buyButton;
    this.buyButtonLayout = buyButtonLayout;
    this.itemstext = itemstext;
    this.offerButton = offerButton;
    this.poshboxRecyclerview = poshboxRecyclerview;
    this.priceLayout = priceLayout;
    this.pricetext = pricetext;
    this.savingsText = savingsText;
    this.secondaryButtonLayout = secondaryButtonLayout;
    this.swipeContainer = swipeContainer;
    this.viewOfferButton = viewOfferButton;
    this.viewOrderButton = viewOrderButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoshbundleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment. The caller places getRoot into the
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoshbundleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false in this call so that the inflater returns the layout's own root. When
    // attachToParent is true the root is added to parent below, and a null parent then fails at
    // addView.
    View root = inflater.inflate(R.layout.poshbundle_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoshbundleFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The block is left early by the first null lookup. The order of the steps below decides which
    // ID the error names when several views are missing: with both buy_button and
    // view_order_button absent, buy_button is reported.
    missingId: {
      id = R.id.bottom_bar_layout;
      RelativeLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.box_status_view;
      ListingStatusView boxStatusView = ViewBindings.findChildViewById(rootView, id);
      if (boxStatusView == null) {
        break missingId;
      }

      id = R.id.buy_android_button;
      ImageView buyAndroidButton = ViewBindings.findChildViewById(rootView, id);
      if (buyAndroidButton == null) {
        break missingId;
      }

      id = R.id.buy_button;
      PMButton buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.buy_button_layout;
      FrameLayout buyButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyButtonLayout == null) {
        break missingId;
      }

      id = R.id.itemstext;
      PMTextView itemstext = ViewBindings.findChildViewById(rootView, id);
      if (itemstext == null) {
        break missingId;
      }

      id = R.id.offer_button;
      PMButton offerButton = ViewBindings.findChildViewById(rootView, id);
      if (offerButton == null) {
        break missingId;
      }

      id = R.id.poshbox_recyclerview;
      PMRecyclerView poshboxRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (poshboxRecyclerview == null) {
        break missingId;
      }

      id = R.id.price_layout;
      PriceSoldView priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.pricetext;
      PMTextView pricetext = ViewBindings.findChildViewById(rootView, id);
      if (pricetext == null) {
        break missingId;
      }

      id = R.id.savings_text;
      PMTextView savingsText = ViewBindings.findChildViewById(rootView, id);
      if (savingsText == null) {
        break missingId;
      }

      id = R.id.secondary_button_layout;
      FrameLayout secondaryButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButtonLayout == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      PMSwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.view_offer_button;
      PMButton viewOfferButton = ViewBindings.findChildViewById(rootView, id);
      if (viewOfferButton == null) {
        break missingId;
      }

      id = R.id.view_order_button;
      PMButton viewOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderButton == null) {
        break missingId;
      }

      // Four arguments are PMButtons and three are PMTextViews, so swapping two of the same type
      // would still compile but bind the wrong view to a field. Keep this order aligned with the
      // constructor.
      return new PoshbundleFragmentBinding((RelativeLayout) rootView, bottomBarLayout, boxStatusView,
          buyAndroidButton, buyButton, buyButtonLayout, itemstext, offerButton, poshboxRecyclerview,
          priceLayout, pricetext, savingsText, secondaryButtonLayout, swipeContainer,
          viewOfferButton, viewOrderButton);
    }
    // Reached only through a break, with id naming the missing child. getResourceName gives its
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code that calls bind on a tree lacking any of these views
    // receives that exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
