/*
 * Binds the buyer bundle menu popup by collecting typed references to its containers and labels,
 * so callers can work with them without their own lookups. inflate creates the tree from
 * posh_bundle_menu_popup_buyer and hands it to bind. bind checks each required child in order and
 * only then builds the holder around a RelativeLayout root.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

/**
 * Instances hold final, non-null references. Nothing is looked up again after bind, so the fields
 * stay tied to the tree passed in.
 */
public final class PoshBundleMenuPopupBuyerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addToBundleCardContainer;

  /**
   * The text fields are typed as PMTextView, so the layout must use that class for these ids or
   * bind fails on the cast.
   */
  @NonNull
  public final PMTextView addToBundleMenuTextview;

  @NonNull
  public final LinearLayout learnMoreContainer;

  @NonNull
  public final PMTextView poshBoxMessage;

  @NonNull
  public final PMTextView styleLabel;

  @NonNull
  public final LinearLayout styleRequestContainer;

  @NonNull
  public final LinearLayout switchContainer;

  @NonNull
  public final PMTextView switchLabel;

  @NonNull
  public final LinearLayout viewMyBundlesContainer;

  /**
   * Private constructor; bind is its only caller.
   */
  private PoshBundleMenuPopupBuyerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addToBundleCardContainer, @NonNull PMTextView addToBundleMenuTextview,
      @NonNull LinearLayout learnMoreContainer, @NonNull PMTextView poshBoxMessage,
      @NonNull PMTextView styleLabel, @NonNull LinearLayout styleRequestContainer,
      @NonNull LinearLayout switchContainer, @NonNull PMTextView switchLabel,
      @NonNull LinearLayout viewMyBundlesContainer) {
    this.rootView = rootView;
    this.addToBundleCardContainer = addToBundleCardContainer;
    this.addToBundleMenuTextview = addToBundleMenuTextview;
    this.learnMoreContainer = learnMoreContainer;
    this.poshBoxMessage = poshBoxMessage;
    this.styleLabel = styleLabel;
    this.styleRequestContainer = styleRequestContainer;
    this.switchContainer = switchContainer;
    this.switchLabel = switchLabel;
    this.viewMyBundlesContainer = viewMyBundlesContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that passes no parent and does not attach.
   */
  @NonNull
  public static PoshBundleMenuPopupBuyerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoshBundleMenuPopupBuyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false during inflation and done by addView below instead, so bind
    // receives the root view rather than the parent. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.posh_bundle_menu_popup_buyer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is a RelativeLayout with all nine ids somewhere below it.
   */
  @NonNull
  public static PoshBundleMenuPopupBuyerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Each lookup sets id first. If add_to_bundle_card_container is found but
      // add_to_bundle_menu_textview is not, the error names add_to_bundle_menu_textview.
      id = R.id.add_to_bundle_card_container;
      LinearLayout addToBundleCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (addToBundleCardContainer == null) {
        break missingId;
      }

      id = R.id.add_to_bundle_menu_textview;
      PMTextView addToBundleMenuTextview = ViewBindings.findChildViewById(rootView, id);
      if (addToBundleMenuTextview == null) {
        break missingId;
      }

      id = R.id.learn_more_container;
      LinearLayout learnMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreContainer == null) {
        break missingId;
      }

      id = R.id.posh_box_message;
      PMTextView poshBoxMessage = ViewBindings.findChildViewById(rootView, id);
      if (poshBoxMessage == null) {
        break missingId;
      }

      id = R.id.style_label;
      PMTextView styleLabel = ViewBindings.findChildViewById(rootView, id);
      if (styleLabel == null) {
        break missingId;
      }

      id = R.id.style_request_container;
      LinearLayout styleRequestContainer = ViewBindings.findChildViewById(rootView, id);
      if (styleRequestContainer == null) {
        break missingId;
      }

      id = R.id.switch_container;
      LinearLayout switchContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchContainer == null) {
        break missingId;
      }

      id = R.id.switch_label;
      PMTextView switchLabel = ViewBindings.findChildViewById(rootView, id);
      if (switchLabel == null) {
        break missingId;
      }

      id = R.id.view_my_bundles_container;
      LinearLayout viewMyBundlesContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewMyBundlesContainer == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null. The root cast comes last, so a wrong
      // root type shows up only when every child exists.
      return new PoshBundleMenuPopupBuyerBinding((RelativeLayout) rootView, addToBundleCardContainer,
          addToBundleMenuTextview, learnMoreContainer, poshBoxMessage, styleLabel,
          styleRequestContainer, switchContainer, switchLabel, viewMyBundlesContainer);
    }
    // Builds the message from the resource name of the first missing id, then throws, so a partial
    // binding is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
