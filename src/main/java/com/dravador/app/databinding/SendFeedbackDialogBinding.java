/*
 * Binds the send_feedback_dialog layout: a divider view and two Buttons inside a LinearLayout
 * root. inflate creates the tree and hands it to bind; bind can also be called directly on a tree
 * that already exists. bind checks buttonDivider, then sendLaterButton, then sendNowButton, and
 * reports the first one missing by resource name.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class SendFeedbackDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the lookup for this id accepts any kind of view in the layout.
   */
  @NonNull
  public final View buttonDivider;

  @NonNull
  public final Button sendLaterButton;

  @NonNull
  public final Button sendNowButton;

  /**
   * Private, so every instance comes from bind with all three views already found.
   */
  private SendFeedbackDialogBinding(@NonNull LinearLayout rootView, @NonNull View buttonDivider,
      @NonNull Button sendLaterButton, @NonNull Button sendNowButton) {
    this.rootView = rootView;
    this.buttonDivider = buttonDivider;
    this.sendLaterButton = sendLaterButton;
    this.sendNowButton = sendNowButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; addView below attaches the root, so attachToParent
    // true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.send_feedback_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendFeedbackDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup so that, after a break, it names the view that was not
    // found; the exception message is built from that id's resource name.
    missingId: {
      id = R.id.buttonDivider;
      View buttonDivider = ViewBindings.findChildViewById(rootView, id);
      if (buttonDivider == null) {
        break missingId;
      }

      id = R.id.sendLaterButton;
      Button sendLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (sendLaterButton == null) {
        break missingId;
      }

      id = R.id.sendNowButton;
      Button sendNowButton = ViewBindings.findChildViewById(rootView, id);
      if (sendNowButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed; any other root type
      // fails here with ClassCastException.
      return new SendFeedbackDialogBinding((LinearLayout) rootView, buttonDivider, sendLaterButton,
          sendNowButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
