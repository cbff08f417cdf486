/*
 * Binds the market_drawer_domain_switcher layout: a LinearLayout root holding a RelativeLayout
 * header and a cancel ImageView. The inflate overloads produce the layout root and hand it to
 * bind, which looks up both children by id and builds the instance only when neither is missing.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class MarketDrawerDomainSwitcherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout domainPickerHeader;

  @NonNull
  public final ImageView domainSwitcherCancelButton;

  private MarketDrawerDomainSwitcherBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout domainPickerHeader,
      @NonNull ImageView domainSwitcherCancelButton) {
    this.rootView = rootView;
    this.domainPickerHeader = domainPickerHeader;
    this.domainSwitcherCancelButton = domainSwitcherCancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDrawerDomainSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDrawerDomainSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false here so the returned view is the layout root. A true flag is
    // honoured by the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.market_drawer_domain_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDrawerDomainSwitcherBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The header is checked before the cancel button, so when both are absent only the header's id
    // appears in the exception.
    missingId: {
      id = R.id.domain_picker_header;
      RelativeLayout domainPickerHeader = ViewBindings.findChildViewById(rootView, id);
      if (domainPickerHeader == null) {
        break missingId;
      }

      id = R.id.domain_switcher_cancel_button;
      ImageView domainSwitcherCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (domainSwitcherCancelButton == null) {
        break missingId;
      }

      return new MarketDrawerDomainSwitcherBinding((LinearLayout) rootView, domainPickerHeader,
          domainSwitcherCancelButton);
    }
    // id still names the view that was not found. getResourceName turns it into a readable name
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
