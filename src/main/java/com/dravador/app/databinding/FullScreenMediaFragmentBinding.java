/*
 * Binds the full_screen_media_fragment layout: a ConstraintLayout root with a ViewPager2, an
 * ImageView and a RecyclerView. inflate creates the tree and defers to bind. bind resolves the
 * three children in a fixed order and fails on the first one absent.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dravador.app.R;

public final class FullScreenMediaFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 mediaListViewPager;

  @NonNull
  public final ImageView minimizeScreen;

  @NonNull
  public final RecyclerView thumbnailList;

  private FullScreenMediaFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 mediaListViewPager, @NonNull ImageView minimizeScreen,
      @NonNull RecyclerView thumbnailList) {
    this.rootView = rootView;
    this.mediaListViewPager = mediaListViewPager;
    this.minimizeScreen = minimizeScreen;
    this.thumbnailList = thumbnailList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenMediaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenMediaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent provide layout params; the manual addView below then
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.full_screen_media_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenMediaFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // The labeled block lets every failed lookup jump straight to the shared error path below,
    // with id still set to the view that was not found; success returns from inside the block.
    missingId: {
      id = R.id.media_list_view_pager;
      ViewPager2 mediaListViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mediaListViewPager == null) {
        break missingId;
      }

      id = R.id.minimize_screen;
      ImageView minimizeScreen = ViewBindings.findChildViewById(rootView, id);
      if (minimizeScreen == null) {
        break missingId;
      }

      id = R.id.thumbnail_list;
      RecyclerView thumbnailList = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailList == null) {
        break missingId;
      }

      // The root cast assumes the layout's root is a ConstraintLayout; any other root fails here
      // with ClassCastException after all three lookups passed.
      return new FullScreenMediaFragmentBinding((ConstraintLayout) rootView, mediaListViewPager,
          minimizeScreen, thumbnailList);
    }
    // Example: if media_list_view_pager exists but minimize_screen does not, id holds
    // R.id.minimize_screen and the thumbnail list is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
