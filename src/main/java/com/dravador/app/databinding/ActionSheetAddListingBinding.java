/*
 * Binds the action_sheet_add_listing layout, a ConstraintLayout root holding a toolbar, a
 * seller-tools header, quick, closet and guest listing containers, three dividers and three
 * placeholder images. Callers either inflate through one of the two overloads, both of which end
 * in bind, or call bind directly on a root that is already inflated. bind walks thirteen ids in a
 * fixed order with one shared id variable. A null at any step jumps to the throw, so a binding is
 * created only when all thirteen views exist.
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
import com.dravador.ui.customviews.PMToolbar;

public final class ActionSheetAddListingBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. All thirteen public fields are views found
   * beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addGuestListing;

  @NonNull
  public final ConstraintLayout closetListingContainer;

  /**
   * The dividers are typed as plain View, so their lookups place no class requirement on them
   * beyond being a View.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final ConstraintLayout guestListingContainer;

  @NonNull
  public final ImageView guestListingIndicator;

  @NonNull
  public final ImageView imagePlaceholder;

  @NonNull
  public final ImageView imagePlaceholder2;

  @NonNull
  public final ImageView imagePlaceholder3;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final ConstraintLayout quickListContainer;

  @NonNull
  public final TextView sellerToolsHeader;

  private ActionSheetAddListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addGuestListing, @NonNull ConstraintLayout closetListingContainer,
      @NonNull View divider, @NonNull View divider2, @NonNull View divider3,
      @NonNull ConstraintLayout guestListingContainer, @NonNull ImageView guestListingIndicator,
      @NonNull ImageView imagePlaceholder, @NonNull ImageView imagePlaceholder2,
      @NonNull ImageView imagePlaceholder3, @NonNull PMToolbar pmToolBar,
      @NonNull ConstraintLayout quickListContainer, @NonNull TextView sellerToolsHeader) {
    this.rootView = rootView;
    this.addGuestListing = addGuestListing;
    this.closetListingContainer = closetListingContainer;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.guestListingContainer = guestListingContainer;
    this.guestListingIndicator = guestListingIndicator;
    this.imagePlaceholder = imagePlaceholder;
    this.imagePlaceholder2 = imagePlaceholder2;
    this.imagePlaceholder3 = imagePlaceholder3;
    this.pmToolBar = pmToolBar;
    this.quickListContainer = quickListContainer;
    this.sellerToolsHeader = sellerToolsHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSheetAddListingBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and false, so the root gets no parent layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSheetAddListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root that bind casts to ConstraintLayout. With
    // attachToParent true, the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.action_sheet_add_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSheetAddListingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.add_guest_listing;
      // The generic result is cast to TextView on assignment. A view of another class carrying
      // this id throws ClassCastException instead of breaking to the missing-id message.
      TextView addGuestListing = ViewBindings.findChildViewById(rootView, id);
      if (addGuestListing == null) {
        break missingId;
      }

      id = R.id.closet_listing_container;
      // The containers are requested as ConstraintLayout, so each must be that class or a subclass
      // of it in the layout.
      ConstraintLayout closetListingContainer = ViewBindings.findChildViewById(rootView, id);
      if (closetListingContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.guest_listing_container;
      ConstraintLayout guestListingContainer = ViewBindings.findChildViewById(rootView, id);
      if (guestListingContainer == null) {
        break missingId;
      }

      id = R.id.guest_listing_indicator;
      ImageView guestListingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (guestListingIndicator == null) {
        break missingId;
      }

      id = R.id.image_placeholder;
      ImageView imagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceholder == null) {
        break missingId;
      }

      id = R.id.image_placeholder2;
      ImageView imagePlaceholder2 = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceholder2 == null) {
        break missingId;
      }

      id = R.id.image_placeholder3;
      ImageView imagePlaceholder3 = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceholder3 == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.quick_list_container;
      ConstraintLayout quickListContainer = ViewBindings.findChildViewById(rootView, id);
      if (quickListContainer == null) {
        break missingId;
      }

      id = R.id.seller_tools_header;
      TextView sellerToolsHeader = ViewBindings.findChildViewById(rootView, id);
      if (sellerToolsHeader == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The root cast comes last, so a root that
      // is not a ConstraintLayout is detected only after every child has been found.
      return new ActionSheetAddListingBinding((ConstraintLayout) rootView, addGuestListing,
          closetListingContainer, divider, divider2, divider3, guestListingContainer,
          guestListingIndicator, imagePlaceholder, imagePlaceholder2, imagePlaceholder3, pmToolBar,
          quickListContainer, sellerToolsHeader);
    }
    // For example, a layout lacking both divider2 and seller_tools_header breaks at the divider2
    // step. id is then R.id.divider2, the message names divider2's full resource name, and
    // seller_tools_header is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
