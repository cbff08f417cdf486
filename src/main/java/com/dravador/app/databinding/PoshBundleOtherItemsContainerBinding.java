/*
 * Binds the views of the _posh_bundle_other_items_container layout, whose views are inflated
 * straight into a caller-supplied parent that then serves as the binding's root. inflate requires
 * that parent, inflates into it and passes the parent itself to bind. bind finds an ImageView, two
 * PMTextView texts, a RelativeLayout header and a PMRecyclerView among the root's descendants and
 * throws, naming the first id it cannot find. Unlike most bindings here, there is no overload that
 * inflates without a parent.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMRecyclerView;
import com.dravador.ui.customviews.PMTextView;

public final class PoshBundleOtherItemsContainerBinding implements ViewBinding {
  /**
   * The parent given to inflate, or whatever view was given to bind; typed as plain View, since
   * any container can host these views.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final PMTextView count;

  @NonNull
  public final PMTextView label;

  @NonNull
  public final RelativeLayout poshBoxItemsHeader;

  @NonNull
  public final PMRecyclerView removedItemsRecyclerView;

  private PoshBundleOtherItemsContainerBinding(@NonNull View rootView,
      @NonNull ImageView arrowIcon, @NonNull PMTextView count, @NonNull PMTextView label,
      @NonNull RelativeLayout poshBoxItemsHeader,
      @NonNull PMRecyclerView removedItemsRecyclerView) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.count = count;
    this.label = label;
    this.poshBoxItemsHeader = poshBoxItemsHeader;
    this.removedItemsRecyclerView = removedItemsRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException with the message parent when parent is null, before anything is
   * inflated.
   */
  @NonNull
  public static PoshBundleOtherItemsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent, so bind
    // must search parent rather than a separate root view.
    inflater.inflate(R.layout._posh_bundle_other_items_container, parent);
    return bind(parent);
  }

  @NonNull
  public static PoshBundleOtherItemsContainerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first missing id breaks to the throw, and id then holds it.
    missingId: {
      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.count;
      PMTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.label;
      PMTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.posh_box_items_header;
      RelativeLayout poshBoxItemsHeader = ViewBindings.findChildViewById(rootView, id);
      if (poshBoxItemsHeader == null) {
        break missingId;
      }

      id = R.id.removed_items_recycler_view;
      PMRecyclerView removedItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (removedItemsRecyclerView == null) {
        break missingId;
      }

      // rootView is stored uncast, so bind accepts any view whose descendants contain all five
      // ids.
      return new PoshBundleOtherItemsContainerBinding(rootView, arrowIcon, count, label, poshBoxItemsHeader, removedItemsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
