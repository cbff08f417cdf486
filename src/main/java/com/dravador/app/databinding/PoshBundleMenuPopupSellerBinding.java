/*
 * Holds typed references to the views of the posh_bundle_menu_popup_seller layout, whose root is a
 * RelativeLayout holding several LinearLayout containers and PMTextView texts. Callers get an
 * instance from either inflate overload, which inflates the layout and hands its root to bind, or
 * by calling bind on a view they already inflated. bind looks up every required child by id and
 * throws, naming the first id it cannot find, so a finished binding never holds a null view. All
 * fields are final and set once by the private constructor.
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

public final class PoshBundleMenuPopupSellerBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; kept private so callers reach it only through the
   * ViewBinding interface.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addToBundleCardContainer;

  @NonNull
  public final PMTextView addToBundleMenuTextview;

  @NonNull
  public final LinearLayout learnMoreContainer;

  @NonNull
  public final PMTextView poshBoxMessage;

  @NonNull
  public final LinearLayout switchContainer;

  @NonNull
  public final PMTextView switchLabel;

  @NonNull
  public final LinearLayout viewMyBundlesContainer;

  /**
   * Private so that only bind can build an instance, and only after it has found every view.
   */
  private PoshBundleMenuPopupSellerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addToBundleCardContainer, @NonNull PMTextView addToBundleMenuTextview,
      @NonNull LinearLayout learnMoreContainer, @NonNull PMTextView poshBoxMessage,
      @NonNull LinearLayout switchContainer, @NonNull PMTextView switchLabel,
      @NonNull LinearLayout viewMyBundlesContainer) {
    this.rootView = rootView;
    this.addToBundleCardContainer = addToBundleCardContainer;
    this.addToBundleMenuTextview = addToBundleMenuTextview;
    this.learnMoreContainer = learnMoreContainer;
    this.poshBoxMessage = poshBoxMessage;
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
   * Inflates with no parent, so the root gets no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static PoshBundleMenuPopupSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and adds the root by hand when attachToParent is true, so parent
   * only supplies layout params during inflation; attachToParent true with a null parent fails at
   * addView.
   */
  @NonNull
  public static PoshBundleMenuPopupSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.posh_bundle_menu_popup_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the missing id if any required child is absent, and
   * ClassCastException if rootView is not a RelativeLayout.
   */
  @NonNull
  public static PoshBundleMenuPopupSellerBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so after a break id still holds the id that failed;
    // for example, if learn_more_container is absent, the first two lookups pass and the message
    // names learn_more_container.
    int id;
    // Labeled block: a failed lookup breaks out past the return and falls through to the throw
    // below.
    missingId: {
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

      // Reached only when all seven lookups found a view.
      return new PoshBundleMenuPopupSellerBinding((RelativeLayout) rootView,
          addToBundleCardContainer, addToBundleMenuTextview, learnMoreContainer, poshBoxMessage,
          switchContainer, switchLabel, viewMyBundlesContainer);
    }
    // getResourceName turns the int id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
