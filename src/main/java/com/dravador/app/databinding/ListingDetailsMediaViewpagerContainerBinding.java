/*
 * Inflates the media container layout, or wraps a view already inflated from it, and exposes the
 * pager and its indicator as typed fields. Both inflate methods end in bind, which looks up each
 * required child by id. It builds the binding only when every child is found; otherwise it throws,
 * naming the first id that was not found.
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
import androidx.viewpager2.widget.ViewPager2;
import com.dravador.app.R;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Binding for listing_details_media_viewpager_container: a FrameLayout root with the media pager and its scrolling page indicator.
 */
public final class ListingDetailsMediaViewpagerContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 mediaViewpager;

  @NonNull
  public final ScrollingPagerIndicator scrollIndicator;

  private ListingDetailsMediaViewpagerContainerBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 mediaViewpager, @NonNull ScrollingPagerIndicator scrollIndicator) {
    this.rootView = rootView;
    this.mediaViewpager = mediaViewpager;
    this.scrollIndicator = scrollIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from one and is not attached anywhere.
   */
  @NonNull
  public static ListingDetailsMediaViewpagerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingDetailsMediaViewpagerContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached so the parent can still supply layout params, then added by
    // hand; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.listing_details_media_viewpager_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingDetailsMediaViewpagerContainerBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a failure reports the one that is missing.
    int id;
    missingId: {
      // The children are checked in field order, and the first one not found stops the search with
      // id still set to its id.
      id = R.id.media_viewpager;
      ViewPager2 mediaViewpager = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewpager == null) {
        break missingId;
      }

      id = R.id.scroll_indicator;
      ScrollingPagerIndicator scrollIndicator = ViewBindings.findChildViewById(rootView, id);
      if (scrollIndicator == null) {
        break missingId;
      }

      // The cast holds only if the layout's root is a FrameLayout, which the root field's type
      // requires.
      return new ListingDetailsMediaViewpagerContainerBinding((FrameLayout) rootView, mediaViewpager, scrollIndicator);
    }
    // getResourceName returns the package:type/name form, so the message names the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
