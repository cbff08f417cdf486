/*
 * Binds the account verification screen: a verifyEmail button, an image, an info message and two
 * action buttons inside a ConstraintLayout root. Both inflate overloads read
 * fragment_verify_your_account and pass the result to bind. bind walks the five required IDs in
 * order and either returns a fully populated binding or throws, naming the first ID it could not
 * find. The binding holds only these view references and does not change the views.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class FragmentVerifyYourAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button verifyEmail;

  @NonNull
  public final ImageView verifyImage;

  @NonNull
  public final TextView verifyInfoMessage;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button negativeButton;

  private FragmentVerifyYourAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button verifyEmail, @NonNull ImageView verifyImage,
      @NonNull TextView verifyInfoMessage,
      @NonNull Button positiveButton,
      @NonNull Button negativeButton) {
    this.rootView = rootView;
    this.verifyEmail = verifyEmail;
    this.verifyImage = verifyImage;
    this.verifyInfoMessage = verifyInfoMessage;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyYourAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyYourAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added as the parent's last child after inflation,
    // and getRoot then returns that same view.
    View root = inflater.inflate(R.layout.fragment_verify_your_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyYourAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // The ID is looked up exactly as spelled in R, so a layout that names this view differently
      // makes the lookup return null and the method throw.
      id = R.id.verifyEmail;
      Button verifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmail == null) {
        break missingId;
      }

      id = R.id.verify_image;
      ImageView verifyImage = ViewBindings.findChildViewById(rootView, id);
      if (verifyImage == null) {
        break missingId;
      }

      id = R.id.verify_info_message;
      TextView verifyInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (verifyInfoMessage == null) {
        break missingId;
      }

      id = R.id.positive_button;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // This lookup is reached only when the four earlier views exist, so if only this button is
      // missing, the exception names negative_button and nothing is returned.
      id = R.id.negative_button;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      return new FragmentVerifyYourAccountBinding((ConstraintLayout) rootView, verifyEmail,
          verifyImage, verifyInfoMessage, positiveButton, negativeButton);
    }
    // Each lookup assigns id before its null check, so id names the view whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
