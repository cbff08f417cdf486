/*
 * Gives the counter-offer screen typed access to ten required children under a top LinearLayout.
 * These are an avatar, an offer amount field, two RelativeLayout containers, an earnings label
 * with a ProgressBar and a retry ImageView, and several PMTextView texts. Both inflate overloads
 * build the tree and pass it to bind, which resolves each child once in a fixed order. The result
 * is an immutable holder; if any child is absent, bind throws and no holder is built.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMAvataarGlideImageView;
import com.dravador.ui.customviews.PMEditTextClear;
import com.dravador.ui.customviews.PMTextView;

public final class FragmentCounterOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMAvataarGlideImageView avatarImage;

  @NonNull
  public final RelativeLayout counterOfferInfo;

  @NonNull
  public final TextView earningsLabel;

  @NonNull
  public final ProgressBar earningsProgress;

  @NonNull
  public final ImageView earningsRetry;

  @NonNull
  public final PMTextView infoText;

  @NonNull
  public final PMTextView learnMoreLabel;

  @NonNull
  public final PMTextView netEarningsIfAccepted;

  @NonNull
  public final PMEditTextClear offerAmount;

  @NonNull
  public final RelativeLayout sellerEarningsContainer;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private FragmentCounterOfferBinding(@NonNull LinearLayout rootView,
      @NonNull PMAvataarGlideImageView avatarImage, @NonNull RelativeLayout counterOfferInfo,
      @NonNull TextView earningsLabel, @NonNull ProgressBar earningsProgress,
      @NonNull ImageView earningsRetry, @NonNull PMTextView infoText,
      @NonNull PMTextView learnMoreLabel, @NonNull PMTextView netEarningsIfAccepted,
      @NonNull PMEditTextClear offerAmount, @NonNull RelativeLayout sellerEarningsContainer) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.counterOfferInfo = counterOfferInfo;
    this.earningsLabel = earningsLabel;
    this.earningsProgress = earningsProgress;
    this.earningsRetry = earningsRetry;
    this.infoText = infoText;
    this.learnMoreLabel = learnMoreLabel;
    this.netEarningsIfAccepted = netEarningsIfAccepted;
    this.offerAmount = offerAmount;
    this.sellerEarningsContainer = sellerEarningsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCounterOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCounterOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given, so the adding below is the only attach and
    // never happens twice.
    View root = inflater.inflate(R.layout.fragment_counter_offer, parent, false);
    // parent must be non-null in this branch, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCounterOfferBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Ten lookups run alphabetically by field name; each first stores its id, so a break leaves
      // id set to the child not found.
      id = R.id.avatar_image;
      PMAvataarGlideImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.counter_offer_info;
      RelativeLayout counterOfferInfo = ViewBindings.findChildViewById(rootView, id);
      if (counterOfferInfo == null) {
        break missingId;
      }

      id = R.id.earnings_label;
      TextView earningsLabel = ViewBindings.findChildViewById(rootView, id);
      if (earningsLabel == null) {
        break missingId;
      }

      id = R.id.earnings_progress;
      // A view that is present but hidden still counts as found; only absence from the tree
      // triggers the exception.
      ProgressBar earningsProgress = ViewBindings.findChildViewById(rootView, id);
      if (earningsProgress == null) {
        break missingId;
      }

      id = R.id.earnings_retry;
      ImageView earningsRetry = ViewBindings.findChildViewById(rootView, id);
      if (earningsRetry == null) {
        break missingId;
      }

      id = R.id.info_text;
      PMTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.learn_more_label;
      PMTextView learnMoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreLabel == null) {
        break missingId;
      }

      id = R.id.net_earnings_if_accepted;
      PMTextView netEarningsIfAccepted = ViewBindings.findChildViewById(rootView, id);
      if (netEarningsIfAccepted == null) {
        break missingId;
      }

      id = R.id.offer_amount;
      // The generic lookup takes its type from this assignment, so a view of another class under
      // offer_amount throws ClassCastException here rather than being reported as missing.
      PMEditTextClear offerAmount = ViewBindings.findChildViewById(rootView, id);
      if (offerAmount == null) {
        break missingId;
      }

      id = R.id.seller_earnings_container;
      RelativeLayout sellerEarningsContainer = ViewBindings.findChildViewById(rootView, id);
      if (sellerEarningsContainer == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the root must be a LinearLayout or this
      // cast throws.
      return new FragmentCounterOfferBinding((LinearLayout) rootView, avatarImage, counterOfferInfo,
          earningsLabel, earningsProgress, earningsRetry, infoText, learnMoreLabel,
          netEarningsIfAccepted, offerAmount, sellerEarningsContainer);
    }
    // Example: if earnings_progress is absent, the first three lookups succeed, the fourth breaks,
    // and the message names earnings_progress even if later children are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
