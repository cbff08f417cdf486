/*
 * Wraps one inflated row layout that has a LinearLayout root holding two included sub-layouts, and
 * exposes each include as its own binding object. Callers can inflate the layout through either
 * inflate overload, both of which end in bind, or they can pass an already inflated view straight
 * to bind. bind finds each included view below the root and hands it to that include's own bind.
 * It builds the holder only when both lookups succeed and otherwise throws an exception that names
 * the missing ID.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class FeedItemImageMifuSingleRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FeedItemImageMifuBoutiquesHorizontalV2Binding boutiquesHorizontalV2;

  @NonNull
  public final FeedItemNavMifuContainerBinding navMifuContainer;

  private FeedItemImageMifuSingleRowBinding(@NonNull LinearLayout rootView,
      @NonNull FeedItemImageMifuBoutiquesHorizontalV2Binding boutiquesHorizontalV2,
      @NonNull FeedItemNavMifuContainerBinding navMifuContainer) {
    this.rootView = rootView;
    this.boutiquesHorizontalV2 = boutiquesHorizontalV2;
    this.navMifuContainer = navMifuContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemImageMifuSingleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemImageMifuSingleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // from it, and the view is added separately below. When attachToParent is true the parent must
    // be non-null, or addView throws.
    View root = inflater.inflate(R.layout.feed_item_image_mifu_single_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemImageMifuSingleRowBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID looked up, so after a break it names the first required view
    // that was missing, and the message below reports that one.
    missingId: {
      View boutiquesHorizontalV2;
      id = R.id.boutiques_horizontal_v2;
      boutiquesHorizontalV2 = ViewBindings.findChildViewById(rootView, id);
      if (boutiquesHorizontalV2 == null) {
        break missingId;
      }
      FeedItemImageMifuBoutiquesHorizontalV2Binding binding_boutiquesHorizontalV2 = FeedItemImageMifuBoutiquesHorizontalV2Binding.bind(boutiquesHorizontalV2);

      View navMifuContainer;
      id = R.id.nav_mifu_container;
      navMifuContainer = ViewBindings.findChildViewById(rootView, id);
      if (navMifuContainer == null) {
        break missingId;
      }
      FeedItemNavMifuContainerBinding binding_navMifuContainer = FeedItemNavMifuContainerBinding.bind(navMifuContainer);

      // The root is cast here, so a layout whose top element is not a LinearLayout fails with
      // ClassCastException.
      return new FeedItemImageMifuSingleRowBinding((LinearLayout) rootView, binding_boutiquesHorizontalV2,
          binding_navMifuContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
