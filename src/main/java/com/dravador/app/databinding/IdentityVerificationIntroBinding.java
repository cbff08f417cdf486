/*
 * Gives typed access to the identity-verification intro screen, a RelativeLayout with intro text
 * in a scrolling area and two PMButtons named dlButton and passButton in an actions layout.
 * inflate creates the views and passes the root to bind. bind resolves five required children by
 * ID and builds the binding only if all five exist.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMTextView;

public final class IdentityVerificationIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final PMButton dlButton;

  @NonNull
  public final PMTextView idVerificationIntoText;

  @NonNull
  public final PMButton passButton;

  private IdentityVerificationIntroBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionsLayout, @NonNull ScrollView content, @NonNull PMButton dlButton,
      @NonNull PMTextView idVerificationIntoText, @NonNull PMButton passButton) {
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.content = content;
    this.dlButton = dlButton;
    this.idVerificationIntoText = idVerificationIntoText;
    this.passButton = passButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentityVerificationIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdentityVerificationIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the inflater only uses parent for layout parameters.
    View root = inflater.inflate(R.layout.identity_verification_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdentityVerificationIntroBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.actionsLayout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dlButton;
      PMButton dlButton = ViewBindings.findChildViewById(rootView, id);
      if (dlButton == null) {
        break missingId;
      }

      // The field name is the camel-case form of this underscore ID, so renaming the ID in the
      // layout changes the field name that callers use.
      id = R.id.id_verification_into_text;
      PMTextView idVerificationIntoText = ViewBindings.findChildViewById(rootView, id);
      if (idVerificationIntoText == null) {
        break missingId;
      }

      id = R.id.passButton;
      PMButton passButton = ViewBindings.findChildViewById(rootView, id);
      if (passButton == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null. The cast requires the layout root
      // to be a RelativeLayout.
      return new IdentityVerificationIntroBinding((RelativeLayout) rootView, actionsLayout, content,
          dlButton, idVerificationIntoText, passButton);
    }
    // id still holds the lookup that came back null. Its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
