/*
 * Wraps the checkout_flow_selection_dialog_fragment layout: a LinearLayout root containing a
 * toolbar, an avatar image, title and size texts, buy and offer buttons, a listing header and a
 * warning area. bind resolves ten children by ID in a fixed order and also exposes the root itself
 * as container. A binding is returned only when every looked-up view is found. The inflate
 * overloads are the usual entry points, while bind serves callers that already hold the root view.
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
import com.dravador.ui.customviews.PMAvataarGlideImageView;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.PMToolbar;

public final class CheckoutFlowSelectionDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMAvataarGlideImageView avataarView;

  @NonNull
  public final PMButton buyButton;

  /**
   * Same object as rootView, typed as LinearLayout; bind fills it from the root itself rather than
   * by an ID lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout listingHeaderLayout;

  @NonNull
  public final PMButton offerButton;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final PMTextView sizeTextContent;

  @NonNull
  public final PMTextView sizeTextview;

  @NonNull
  public final PMTextView titleTextview;

  @NonNull
  public final LinearLayout warningLayout;

  @NonNull
  public final PMTextView warningTextview;

  private CheckoutFlowSelectionDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull PMAvataarGlideImageView avataarView, @NonNull PMButton buyButton,
      @NonNull LinearLayout container, @NonNull RelativeLayout listingHeaderLayout,
      @NonNull PMButton offerButton, @NonNull PMToolbar pmToolBar,
      @NonNull PMTextView sizeTextContent, @NonNull PMTextView sizeTextview,
      @NonNull PMTextView titleTextview, @NonNull LinearLayout warningLayout,
      @NonNull PMTextView warningTextview) {
    this.rootView = rootView;
    this.avataarView = avataarView;
    this.buyButton = buyButton;
    this.container = container;
    this.listingHeaderLayout = listingHeaderLayout;
    this.offerButton = offerButton;
    this.pmToolBar = pmToolBar;
    this.sizeTextContent = sizeTextContent;
    this.sizeTextview = sizeTextview;
    this.titleTextview = titleTextview;
    this.warningLayout = warningLayout;
    this.warningTextview = warningTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutFlowSelectionDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutFlowSelectionDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflated root take layout params from it, even though attaching
    // waits for the attachToParent check. With attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.checkout_flow_selection_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutFlowSelectionDialogFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order below and stop at the first absent view, so only that one ID is
    // reported even if several are missing.
    missingId: {
      id = R.id.avataar_view;
      PMAvataarGlideImageView avataarView = ViewBindings.findChildViewById(rootView, id);
      if (avataarView == null) {
        break missingId;
      }

      id = R.id.buy_button;
      PMButton buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is the container. The cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.listingHeaderLayout;
      RelativeLayout listingHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (listingHeaderLayout == null) {
        break missingId;
      }

      id = R.id.offer_button;
      PMButton offerButton = ViewBindings.findChildViewById(rootView, id);
      if (offerButton == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.size_text_content;
      PMTextView sizeTextContent = ViewBindings.findChildViewById(rootView, id);
      if (sizeTextContent == null) {
        break missingId;
      }

      id = R.id.size_textview;
      PMTextView sizeTextview = ViewBindings.findChildViewById(rootView, id);
      if (sizeTextview == null) {
        break missingId;
      }

      id = R.id.title_textview;
      PMTextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      id = R.id.warning_layout;
      LinearLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }

      id = R.id.warning_textview;
      PMTextView warningTextview = ViewBindings.findChildViewById(rootView, id);
      if (warningTextview == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once as container, so getRoot() and container
      // return the same view.
      return new CheckoutFlowSelectionDialogFragmentBinding((LinearLayout) rootView, avataarView,
          buyButton, container, listingHeaderLayout, offerButton, pmToolBar, sizeTextContent,
          sizeTextview, titleTextview, warningLayout, warningTextview);
    }
    // Reached only through a break. For example, a missing warning_textview leaves id equal to
    // R.id.warning_textview, giving a message that ends in id/warning_textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
