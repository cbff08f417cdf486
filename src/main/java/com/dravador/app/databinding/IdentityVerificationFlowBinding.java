/*
 * Gives typed access to the identity-verification flow screen, a RelativeLayout holding an image,
 * a title, intro text, a privacy section and an action button inside a scrolling area. inflate
 * builds the view tree and hands its root to bind. bind looks up the eight required children by ID
 * in a fixed order and stores them in public final fields. If any child is absent, bind fails
 * instead of returning a partly filled binding, so every field of a returned instance is non-null.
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
import com.dravador.ui.customviews.PMAutoScaleImageView;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMTextView;

public final class IdentityVerificationFlowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PMButton actionBtn;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final PMAutoScaleImageView flowImg;

  @NonNull
  public final PMTextView introText;

  @NonNull
  public final PMTextView introTitle;

  @NonNull
  public final LinearLayout privacyContainer;

  @NonNull
  public final PMTextView privacyText;

  private IdentityVerificationFlowBinding(@NonNull RelativeLayout rootView,
      @NonNull PMButton actionBtn, @NonNull LinearLayout actionsLayout,
      @NonNull ScrollView content, @NonNull PMAutoScaleImageView flowImg,
      @NonNull PMTextView introText, @NonNull PMTextView introTitle,
      @NonNull LinearLayout privacyContainer, @NonNull PMTextView privacyText) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.actionsLayout = actionsLayout;
    this.content = content;
    this.flowImg = flowImg;
    this.introText = introText;
    this.introTitle = introTitle;
    this.privacyContainer = privacyContainer;
    this.privacyText = privacyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentityVerificationFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdentityVerificationFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, parent only shapes the layout parameters. A null parent leaves
    // them unset.
    View root = inflater.inflate(R.layout.identity_verification_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdentityVerificationFlowBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id always holds the most recently looked-up ID, so after a break it names the view that
    // failed. Because the lookups run in this order, a layout missing both flowImg and privacyText
    // reports flowImg.
    missingId: {
      id = R.id.actionBtn;
      // findChildViewById searches the views below rootView and returns null when none has this
      // ID. Its result is typed by the assignment, so a view of the wrong class at this ID would
      // fail with ClassCastException rather than a null.
      PMButton actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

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

      id = R.id.flowImg;
      PMAutoScaleImageView flowImg = ViewBindings.findChildViewById(rootView, id);
      if (flowImg == null) {
        break missingId;
      }

      id = R.id.introText;
      PMTextView introText = ViewBindings.findChildViewById(rootView, id);
      if (introText == null) {
        break missingId;
      }

      id = R.id.introTitle;
      PMTextView introTitle = ViewBindings.findChildViewById(rootView, id);
      if (introTitle == null) {
        break missingId;
      }

      id = R.id.privacyContainer;
      LinearLayout privacyContainer = ViewBindings.findChildViewById(rootView, id);
      if (privacyContainer == null) {
        break missingId;
      }

      id = R.id.privacyText;
      PMTextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      // This point is reached only when all eight lookups succeeded. The root is cast here, so a
      // root that is not a RelativeLayout fails with ClassCastException.
      return new IdentityVerificationFlowBinding((RelativeLayout) rootView, actionBtn,
          actionsLayout, content, flowImg, introText, introTitle, privacyContainer, privacyText);
    }
    // getResourceName turns the numeric ID into its "package:type/name" form, so the exception
    // names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
