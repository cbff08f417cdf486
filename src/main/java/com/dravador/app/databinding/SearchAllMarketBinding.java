/*
 * Binds the search_all_market layout into a holder with one field per view: a ConstraintLayout row
 * with a label, a forward arrow, a search icon and a divider. inflate builds the tree and calls
 * bind, which finds the children by ID. The root is exposed both as the root and as
 * searchAllMarketContainer. Any missing child makes bind throw, naming the first one absent in its
 * lookup order.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class SearchAllMarketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allMarketItem;

  @NonNull
  public final ImageView forwardArrow;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final ConstraintLayout searchAllMarketContainer;

  @NonNull
  public final ImageView searchIcon;

  private SearchAllMarketBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allMarketItem, @NonNull ImageView forwardArrow, @NonNull View lineDivider,
      @NonNull ConstraintLayout searchAllMarketContainer, @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.allMarketItem = allMarketItem;
    this.forwardArrow = forwardArrow;
    this.lineDivider = lineDivider;
    this.searchAllMarketContainer = searchAllMarketContainer;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAllMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAllMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.search_all_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchAllMarketBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID so the error below can name it.
    int id;
    missingId: {
      id = R.id.all_market_item;
      TextView allMarketItem = ViewBindings.findChildViewById(rootView, id);
      if (allMarketItem == null) {
        break missingId;
      }

      id = R.id.forward_arrow;
      ImageView forwardArrow = ViewBindings.findChildViewById(rootView, id);
      if (forwardArrow == null) {
        break missingId;
      }

      // lineDivider is typed as a plain View, so a view of any type under this ID is accepted.
      id = R.id.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      // The container is the root itself and is cast between lookups. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here, before search_icon is checked.
      ConstraintLayout searchAllMarketContainer = (ConstraintLayout) rootView;

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      return new SearchAllMarketBinding((ConstraintLayout) rootView, allMarketItem, forwardArrow,
          lineDivider, searchAllMarketContainer, searchIcon);
    }
    // id is the last ID assigned before the break, which is the one that was not found. For
    // example, a layout lacking only search_icon reports search_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
