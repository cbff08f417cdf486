/*
 * Gives typed access to the eight child views of the local_mifu_slider_suggestions layout, whose
 * root is a LinearLayout. Both inflate methods end in bind, and bind can also take a root inflated
 * elsewhere. bind resolves each child by id before it calls the private constructor, so a returned
 * instance never holds a null view, and its fields never change afterwards.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class LocalMifuSliderSuggestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView close;

  @NonNull
  public final View errorBackground;

  @NonNull
  public final Barrier infoBarrier;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ShimmerFrameLayout loading;

  @NonNull
  public final PMTextView otherInfo;

  @NonNull
  public final RecyclerView similarList;

  /**
   * Private so instances come only from bind, which has already null-checked every argument.
   */
  private LocalMifuSliderSuggestionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrow, @NonNull ImageView close, @NonNull View errorBackground,
      @NonNull Barrier infoBarrier, @NonNull TextView itemTitle,
      @NonNull ShimmerFrameLayout loading, @NonNull PMTextView otherInfo,
      @NonNull RecyclerView similarList) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.close = close;
    this.errorBackground = errorBackground;
    this.infoBarrier = infoBarrier;
    this.itemTitle = itemTitle;
    this.loading = loading;
    this.otherInfo = otherInfo;
    this.similarList = similarList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalMifuSliderSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalMifuSliderSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout parameters. Attaching here would
    // make inflate return the parent instead of the layout's root, and bind expects the root.
    View root = inflater.inflate(R.layout.local_mifu_slider_suggestions, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalMifuSliderSuggestionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and stop at the first absent id. If both close and loading are
    // missing, the message names close, and loading is never looked up.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.error_background;
      View errorBackground = ViewBindings.findChildViewById(rootView, id);
      if (errorBackground == null) {
        break missingId;
      }

      id = R.id.info_barrier;
      Barrier infoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (infoBarrier == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.loading;
      ShimmerFrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.other_info;
      PMTextView otherInfo = ViewBindings.findChildViewById(rootView, id);
      if (otherInfo == null) {
        break missingId;
      }

      id = R.id.similar_list;
      RecyclerView similarList = ViewBindings.findChildViewById(rootView, id);
      if (similarList == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type fails here with a
      // ClassCastException, even though every child was found.
      return new LocalMifuSliderSuggestionsBinding((LinearLayout) rootView, arrow, close,
          errorBackground, infoBarrier, itemTitle, loading, otherInfo, similarList);
    }
    // Reached only through a break, with id still holding the missing view's id, which
    // getResourceName expands to its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
