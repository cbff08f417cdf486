/*
 * Binds the Posh Protect banner layout, whose RelativeLayout root is itself the banner. inflate
 * builds the tree from R.layout.listing_details_posh_protect, and bind looks up the body text,
 * icon and title beneath that root. The root is kept twice, as rootView and as poshProtectBanner,
 * so getRoot and the banner field return the same view.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class ListingDetailsPoshProtectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout poshProtectBanner;

  @NonNull
  public final TextView poshProtectBody;

  @NonNull
  public final ImageView poshProtectIcon;

  @NonNull
  public final TextView poshProtectTitle;

  private ListingDetailsPoshProtectBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout poshProtectBanner, @NonNull TextView poshProtectBody,
      @NonNull ImageView poshProtectIcon, @NonNull TextView poshProtectTitle) {
    this.rootView = rootView;
    this.poshProtectBanner = poshProtectBanner;
    this.poshProtectBody = poshProtectBody;
    this.poshProtectIcon = poshProtectIcon;
    this.poshProtectTitle = poshProtectTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingDetailsPoshProtectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingDetailsPoshProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the new root rather than the parent; the view
    // is added manually afterward, which needs a non-null parent.
    View root = inflater.inflate(R.layout.listing_details_posh_protect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingDetailsPoshProtectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is first set by the body lookup. The banner is never searched for, so it can never be the
    // view the error reports.
    missingId: {
      // The banner is the root itself, taken by cast rather than looked up. A root of another type
      // throws ClassCastException here, before any child is checked.
      RelativeLayout poshProtectBanner = (RelativeLayout) rootView;

      id = R.id.posh_protect_body;
      TextView poshProtectBody = ViewBindings.findChildViewById(rootView, id);
      if (poshProtectBody == null) {
        break missingId;
      }

      id = R.id.posh_protect_icon;
      ImageView poshProtectIcon = ViewBindings.findChildViewById(rootView, id);
      if (poshProtectIcon == null) {
        break missingId;
      }

      id = R.id.posh_protect_title;
      TextView poshProtectTitle = ViewBindings.findChildViewById(rootView, id);
      if (poshProtectTitle == null) {
        break missingId;
      }

      return new ListingDetailsPoshProtectBinding((RelativeLayout) rootView, poshProtectBanner,
          poshProtectBody, poshProtectIcon, poshProtectTitle);
    }
    // Reports the first missing child by resource name, in the order body, icon, title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
