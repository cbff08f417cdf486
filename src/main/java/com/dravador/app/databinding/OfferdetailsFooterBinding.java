/*
 * Builds a holder for the offerdetails_footer layout: a LinearLayout root with an
 * action_buttons_container LinearLayout and two PMTextView children, description_banner and
 * need_help_link. Both inflate overloads create the tree and delegate to bind, which resolves the
 * three ids in a fixed order and constructs the holder only when all are found.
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
import com.dravador.ui.customviews.PMTextView;

public final class OfferdetailsFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionButtonsContainer;

  @NonNull
  public final PMTextView descriptionBanner;

  @NonNull
  public final PMTextView needHelpLink;

  private OfferdetailsFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionButtonsContainer, @NonNull PMTextView descriptionBanner,
      @NonNull PMTextView needHelpLink) {
    this.rootView = rootView;
    this.actionButtonsContainer = actionButtonsContainer;
    this.descriptionBanner = descriptionBanner;
    this.needHelpLink = needHelpLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferdetailsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferdetailsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater give the root layout
    // params suited to parent; addView then attaches it only when asked, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.offerdetails_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferdetailsFooterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and stop at the first miss, so if both description_banner and
    // need_help_link were absent, only description_banner is reported.
    missingId: {
      id = R.id.action_buttons_container;
      LinearLayout actionButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsContainer == null) {
        break missingId;
      }

      id = R.id.description_banner;
      PMTextView descriptionBanner = ViewBindings.findChildViewById(rootView, id);
      if (descriptionBanner == null) {
        break missingId;
      }

      id = R.id.need_help_link;
      PMTextView needHelpLink = ViewBindings.findChildViewById(rootView, id);
      if (needHelpLink == null) {
        break missingId;
      }

      return new OfferdetailsFooterBinding((LinearLayout) rootView, actionButtonsContainer,
          descriptionBanner, needHelpLink);
    }
    // getResourceName turns the int id into its full resource name, giving a readable message
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
