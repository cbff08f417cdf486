/*
 * Wraps the news feed layout so callers reach its eleven named children through typed final fields
 * instead of repeated lookups. Both inflate overloads end in bind, and a caller can also pass an
 * already inflated root to bind directly. bind resolves each child by id in a fixed order and
 * builds the object only once every child is found, so a constructed binding never holds a null
 * view. If any id is absent, bind throws instead of returning a partial binding.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dravador.app.R;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMFeedRecyclerView;
import com.dravador.ui.customviews.PMSwipeRefreshLayout;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.PoshTabLayout;

public final class FragmentNewsFeedBinding implements ViewBinding {
  /**
   * Top view of the layout, reachable only through getRoot; bind casts the given root to
   * LinearLayout, so the layout must start with one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout newsFeedAppBarLayout;

  @NonNull
  public final LinearLayout newsFeedContainer;

  @NonNull
  public final PMButton newsFeedEmptyButton;

  @NonNull
  public final ImageView newsFeedEmptyImageView;

  @NonNull
  public final PMTextView newsFeedEmptyLearnMore;

  @NonNull
  public final PMTextView newsFeedEmptyTextView;

  @NonNull
  public final PMSwipeRefreshLayout newsFeedPullToRefresh;

  @NonNull
  public final PMFeedRecyclerView newsFeedRecyclerView;

  @NonNull
  public final PoshTabLayout newsFeedTabLayout;

  @NonNull
  public final Button newsFeedViewAllOffers;

  @NonNull
  public final View newsFeedViewAllOffersBorder;

  /**
   * Private so that bind is the only way in; it runs only after all eleven lookups have returned
   * non-null views.
   */
  private FragmentNewsFeedBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout newsFeedAppBarLayout, @NonNull LinearLayout newsFeedContainer,
      @NonNull PMButton newsFeedEmptyButton, @NonNull ImageView newsFeedEmptyImageView,
      @NonNull PMTextView newsFeedEmptyLearnMore, @NonNull PMTextView newsFeedEmptyTextView,
      @NonNull PMSwipeRefreshLayout newsFeedPullToRefresh,
      @NonNull PMFeedRecyclerView newsFeedRecyclerView, @NonNull PoshTabLayout newsFeedTabLayout,
      @NonNull Button newsFeedViewAllOffers, @NonNull View newsFeedViewAllOffersBorder) {
    this.rootView = rootView;
    this.newsFeedAppBarLayout = newsFeedAppBarLayout;
    this.newsFeedContainer = newsFeedContainer;
    this.newsFeedEmptyButton = newsFeedEmptyButton;
    this.newsFeedEmptyImageView = newsFeedEmptyImageView;
    this.newsFeedEmptyLearnMore = newsFeedEmptyLearnMore;
    this.newsFeedEmptyTextView = newsFeedEmptyTextView;
    this.newsFeedPullToRefresh = newsFeedPullToRefresh;
    this.newsFeedRecyclerView = newsFeedRecyclerView;
    this.newsFeedTabLayout = newsFeedTabLayout;
    this.newsFeedViewAllOffers = newsFeedViewAllOffers;
    this.newsFeedViewAllOffersBorder = newsFeedViewAllOffersBorder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated from it. Attachment is
    // always false here and done below, so the inflated root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.fragment_news_feed, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsFeedBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a break, it names the view that could not be found.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below; the block can
    // never fall through because it ends in a return.
    missingId: {
      id = R.id.news_feed_app_bar_layout;
      // findChildViewById searches the views under the root and yields null when none has this id,
      // which the check below turns into a break.
      AppBarLayout newsFeedAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsFeedAppBarLayout == null) {
        break missingId;
      }

      id = R.id.news_feed_container;
      LinearLayout newsFeedContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsFeedContainer == null) {
        break missingId;
      }

      id = R.id.news_feed_empty_button;
      PMButton newsFeedEmptyButton = ViewBindings.findChildViewById(rootView, id);
      if (newsFeedEmptyButton == null) {
        break missingId;
      }

      id = R.id.news_feed_empty_image_view;
      ImageView newsFeedEmptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (newsFeedEmptyImageView == null) {
        break missingId;
      }

      id = R.id.news_feed_empty_learn_more;
      PMTextView newsFeedEmptyLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (newsFeedEmptyLearnMore == null) {
        break missingId;
      }

      id = R.id.news_feed_empty_text_view;
      PMTextView newsFeedEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsFeedEmptyTextView == null) {
        break missingId;
      }

      id = R.id.news_feed_pull_to_refresh;
      PMSwipeRefreshLayout newsFeedPullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (newsFeedPullToRefresh == null) {
        break missingId;
      }

      id = R.id.news_feed_recycler_view;
      PMFeedRecyclerView newsFeedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newsFeedRecyclerView == null) {
        break missingId;
      }

      id = R.id.news_feed_tab_layout;
      PoshTabLayout newsFeedTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsFeedTabLayout == null) {
        break missingId;
      }

      id = R.id.news_feed_view_all_offers;
      Button newsFeedViewAllOffers = ViewBindings.findChildViewById(rootView, id);
      if (newsFeedViewAllOffers == null) {
        break missingId;
      }

      id = R.id.news_feed_view_all_offers_border;
      View newsFeedViewAllOffersBorder = ViewBindings.findChildViewById(rootView, id);
      if (newsFeedViewAllOffersBorder == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentNewsFeedBinding((LinearLayout) rootView, newsFeedAppBarLayout,
          newsFeedContainer, newsFeedEmptyButton, newsFeedEmptyImageView, newsFeedEmptyLearnMore,
          newsFeedEmptyTextView, newsFeedPullToRefresh, newsFeedRecyclerView, newsFeedTabLayout,
          newsFeedViewAllOffers, newsFeedViewAllOffersBorder);
    }
    // Converts the failed id into its full resource name, of the form package:type/entry, so for a
    // missing container the message names the news_feed_container id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
