/*
 * Binds the referral_header_item layout to a holder with one field per view: a ConstraintLayout
 * with an invite text view and an illustration image. inflate builds the tree and passes it to
 * bind. bind looks up the two children by ID and returns a binding only if both exist.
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

public final class ReferralHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView inviteFriendsText;

  @NonNull
  public final ImageView referralIllustration;

  private ReferralHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView inviteFriendsText, @NonNull ImageView referralIllustration) {
    this.rootView = rootView;
    this.inviteFriendsText = inviteFriendsText;
    this.referralIllustration = referralIllustration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferralHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added with addView rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.referral_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralHeaderItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID so the error below can name it.
    int id;
    missingId: {
      // invite_friends_text is checked before referral_illustration, so if both are absent the
      // error names invite_friends_text.
      id = R.id.invite_friends_text;
      TextView inviteFriendsText = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendsText == null) {
        break missingId;
      }

      id = R.id.referral_illustration;
      ImageView referralIllustration = ViewBindings.findChildViewById(rootView, id);
      if (referralIllustration == null) {
        break missingId;
      }

      return new ReferralHeaderItemBinding((ConstraintLayout) rootView, inviteFriendsText,
          referralIllustration);
    }
    // Reached only by a break. id is the ID that was not found, and it is converted to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
