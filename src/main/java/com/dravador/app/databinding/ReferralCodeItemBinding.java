/*
 * Holds typed references to the views of the referral_code_item layout under a ConstraintLayout
 * root. These are a channel RecyclerView, a ConstraintLayout used as the copy button, its text,
 * two referral-code text views and a LinearLayout container. inflate creates the view tree and
 * delegates to bind, which finds each child by ID below the root. bind builds the binding only
 * when all six are present, and otherwise throws with the first absent ID.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class ReferralCodeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView channelRecycler;

  @NonNull
  public final ConstraintLayout copyButton;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView referralCode;

  @NonNull
  public final TextView referralCodeText;

  @NonNull
  public final LinearLayout referralContainer;

  private ReferralCodeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView channelRecycler, @NonNull ConstraintLayout copyButton,
      @NonNull TextView copyText, @NonNull TextView referralCode,
      @NonNull TextView referralCodeText, @NonNull LinearLayout referralContainer) {
    this.rootView = rootView;
    this.channelRecycler = channelRecycler;
    this.copyButton = copyButton;
    this.copyText = copyText;
    this.referralCode = referralCode;
    this.referralCodeText = referralCodeText;
    this.referralContainer = referralContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferralCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives the root correct layout params. addView
    // then attaches it explicitly, so a null parent combined with attachToParent true throws.
    View root = inflater.inflate(R.layout.referral_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralCodeItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID so the error below can name it.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so id always names the view being checked and
      // the error after the block reports the right one.
      id = R.id.channel_recycler;
      RecyclerView channelRecycler = ViewBindings.findChildViewById(rootView, id);
      if (channelRecycler == null) {
        break missingId;
      }

      // copyButton is typed as ConstraintLayout, so a view of another type under this ID throws
      // ClassCastException at this assignment instead of the missing-view error.
      id = R.id.copy_button;
      ConstraintLayout copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.copy_text;
      TextView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.referral_code;
      TextView referralCode = ViewBindings.findChildViewById(rootView, id);
      if (referralCode == null) {
        break missingId;
      }

      id = R.id.referral_code_text;
      TextView referralCodeText = ViewBindings.findChildViewById(rootView, id);
      if (referralCodeText == null) {
        break missingId;
      }

      id = R.id.referral_container;
      LinearLayout referralContainer = ViewBindings.findChildViewById(rootView, id);
      if (referralContainer == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, and the root is cast to ConstraintLayout
      // here, after the children.
      return new ReferralCodeItemBinding((ConstraintLayout) rootView, channelRecycler, copyButton,
          copyText, referralCode, referralCodeText, referralContainer);
    }
    // Runs only after a break, with id holding the first ID in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
