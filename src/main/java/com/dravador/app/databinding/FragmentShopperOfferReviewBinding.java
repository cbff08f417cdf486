/*
 * Binds the thirteen views of the fragment_shopper_offer_review layout under a ConstraintLayout
 * root. These include a list, an action button in its own container, select-all controls with a
 * MaterialCheckBox, and separate containers for empty and error content. Whether the empty, error
 * and list containers are shown or hidden is decided by callers through these fields. bind walks
 * the ids in one fixed order and stops at the first absent view. Either every field is filled or a
 * NullPointerException carries that id's resource name. The inflate overloads only build the view
 * tree and feed its root to bind.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class FragmentShopperOfferReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  /**
   * actionButtonContainer is the FrameLayout looked up separately from actionButton. Both must
   * exist for bind to succeed, even if a caller only ever touches one of them.
   */
  @NonNull
  public final FrameLayout actionButtonContainer;

  @NonNull
  public final RelativeLayout emptyContentContainer;

  @NonNull
  public final PMTextView emptyShoppersMessage;

  @NonNull
  public final TextView emptyShoppersTitle;

  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final ImageView errorImg;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final PMTextView returnToListMessage;

  @NonNull
  public final FrameLayout selectAllContainer;

  @NonNull
  public final RelativeLayout selectContainer;

  /**
   * MaterialCheckBox is the Material Components check box, a CompoundButton, so its checked state
   * and listeners come from that class.
   */
  @NonNull
  public final MaterialCheckBox selectionCheckBox;

  @NonNull
  public final RecyclerView shopperOfferEarningsList;

  @NonNull
  public final TextView selectionMessage;

  @NonNull
  public final RelativeLayout deselectContainer;

  private FragmentShopperOfferReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull FrameLayout actionButtonContainer,
      @NonNull RelativeLayout emptyContentContainer, @NonNull PMTextView emptyShoppersMessage,
      @NonNull TextView emptyShoppersTitle, @NonNull RelativeLayout errorContainer,
      @NonNull ImageView errorImg, @NonNull TextView errorTitle,
      @NonNull PMTextView returnToListMessage, @NonNull FrameLayout selectAllContainer,
      @NonNull RelativeLayout selectContainer, @NonNull MaterialCheckBox selectionCheckBox,
      @NonNull RecyclerView shopperOfferEarningsList,
      @NonNull TextView selectionMessage,
      @NonNull RelativeLayout deselectContainer) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionButtonContainer = actionButtonContainer;
    this.emptyContentContainer = emptyContentContainer;
    this.emptyShoppersMessage = emptyShoppersMessage;
    this.emptyShoppersTitle = emptyShoppersTitle;
    this.errorContainer = errorContainer;
    this.errorImg = errorImg;
    this.errorTitle = errorTitle;
    this.returnToListMessage = returnToListMessage;
    this.selectAllContainer = selectAllContainer;
    this.selectContainer = selectContainer;
    this.selectionCheckBox = selectionCheckBox;
    this.shopperOfferEarningsList = shopperOfferEarningsList;
    this.selectionMessage = selectionMessage;
    this.deselectContainer = deselectContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopperOfferReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopperOfferReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater gets false for attaching, so root is the layout's own ConstraintLayout whether
    // or not a parent is passed.
    View root = inflater.inflate(R.layout.fragment_shopper_offer_review, parent, false);
    // A true attachToRoot with a null parent fails at addView, so attaching callers must supply
    // the parent.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopperOfferReviewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The order of these thirteen lookups fixes which id is reported. If select_container and
      // error_img are both absent, error_img comes first, so it is the one named.
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.action_button_container;
      FrameLayout actionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonContainer == null) {
        break missingId;
      }

      id = R.id.empty_content_container;
      RelativeLayout emptyContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentContainer == null) {
        break missingId;
      }

      // This lookup assigns the result to a PMTextView. If the view under this id has a different
      // class, a ClassCastException is thrown instead of the missing-id error.
      id = R.id.empty_shoppers_message;
      PMTextView emptyShoppersMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyShoppersMessage == null) {
        break missingId;
      }

      id = R.id.empty_shoppers_title;
      TextView emptyShoppersTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyShoppersTitle == null) {
        break missingId;
      }

      // The empty content and the error content sit in separate RelativeLayouts, so each can be
      // shown or hidden on its own through these fields.
      id = R.id.error_container;
      RelativeLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.error_img;
      ImageView errorImg = ViewBindings.findChildViewById(rootView, id);
      if (errorImg == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.return_to_list_message;
      PMTextView returnToListMessage = ViewBindings.findChildViewById(rootView, id);
      if (returnToListMessage == null) {
        break missingId;
      }

      id = R.id.select_all_container;
      FrameLayout selectAllContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectAllContainer == null) {
        break missingId;
      }

      id = R.id.select_container;
      RelativeLayout selectContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectContainer == null) {
        break missingId;
      }

      // The check box is looked up by its own id, not through selectContainer or
      // selectAllContainer, so it resolves wherever it sits below the root.
      id = R.id.selection_check_box;
      MaterialCheckBox selectionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectionCheckBox == null) {
        break missingId;
      }

      id = R.id.shopper_offer_earnings_list;
      RecyclerView shopperOfferEarningsList = ViewBindings.findChildViewById(rootView, id);
      if (shopperOfferEarningsList == null) {
        break missingId;
      }

      id = R.id.selection_message;
      TextView selectionMessage = ViewBindings.findChildViewById(rootView, id);
      if (selectionMessage == null) {
        break missingId;
      }

      id = R.id.deselect_container;
      RelativeLayout deselectContainer = ViewBindings.findChildViewById(rootView, id);
      if (deselectContainer == null) {
        break missingId;
      }

      // Thirteen views plus the root must be passed in constructor order. Several share the types
      // TextView, PMTextView, FrameLayout or RelativeLayout, so a swap would compile but bind
      // fields to the wrong views.
      return new FragmentShopperOfferReviewBinding((ConstraintLayout) rootView, actionButton,
          actionButtonContainer, emptyContentContainer, emptyShoppersMessage, emptyShoppersTitle,
          errorContainer, errorImg, errorTitle, returnToListMessage, selectAllContainer,
          selectContainer, selectionCheckBox, shopperOfferEarningsList, selectionMessage, deselectContainer);
    }
    // The text is the first missing id's resource name, such as one ending in
    // id/shopper_offer_earnings_list when only the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
