/*
 * Collects the seven child views of the referral_info_item layout into final fields, so callers
 * can set them without repeated lookups. These are three icons and four text views under a
 * ConstraintLayout root. Both inflate overloads create the view tree and route it through bind,
 * which is also the entry point for a view inflated elsewhere. bind checks the children in a fixed
 * order and either returns a fully populated binding or throws naming the first absent ID.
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

public final class ReferralInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView orderIcon;

  @NonNull
  public final TextView referredIncentive;

  @NonNull
  public final TextView referrerIncentive;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView shareText;

  private ReferralInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView currencyIcon, @NonNull TextView header, @NonNull ImageView orderIcon,
      @NonNull TextView referredIncentive, @NonNull TextView referrerIncentive,
      @NonNull ImageView shareIcon, @NonNull TextView shareText) {
    this.rootView = rootView;
    this.currencyIcon = currencyIcon;
    this.header = header;
    this.orderIcon = orderIcon;
    this.referredIncentive = referredIncentive;
    this.referrerIncentive = referrerIncentive;
    this.shareIcon = shareIcon;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferralInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout params but never attaches. If attachToParent is true
    // the root is added manually, so parent must then be non-null.
    View root = inflater.inflate(R.layout.referral_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralInfoItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID so the error below can name it.
    int id;
    missingId: {
      // findChildViewById searches the root's children and returns null when the ID is absent,
      // which is the case each check below handles.
      id = R.id.currency_icon;
      ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
        break missingId;
      }

      // A view found under this ID that is not a TextView fails with ClassCastException at this
      // assignment, not with the missing-view error below.
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.order_icon;
      ImageView orderIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderIcon == null) {
        break missingId;
      }

      id = R.id.referred_incentive;
      TextView referredIncentive = ViewBindings.findChildViewById(rootView, id);
      if (referredIncentive == null) {
        break missingId;
      }

      id = R.id.referrer_incentive;
      TextView referrerIncentive = ViewBindings.findChildViewById(rootView, id);
      if (referrerIncentive == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.share_text;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      // Only reached with all seven views found. The arguments must follow the constructor's
      // parameter order, because several share a type and a swap, such as the two incentive text
      // views, would still compile.
      return new ReferralInfoItemBinding((ConstraintLayout) rootView, currencyIcon, header,
          orderIcon, referredIncentive, referrerIncentive, shareIcon, shareText);
    }
    // id holds the ID of the failed lookup, so a layout missing only share_text yields a message
    // ending in that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
