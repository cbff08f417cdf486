/*
 * Binds the channels_intro_dialog layout, holding typed references to its title text, description
 * text and dismiss button under a LinearLayout root. Inflation goes through the three-argument
 * inflate, which delegates to bind. bind looks the three children up in the order description,
 * dismiss button, title, and fails on the first one that is absent.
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

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class ChannelsIntroDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMTextView descriptionView;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final PMTextView titleView;

  private ChannelsIntroDialogBinding(@NonNull LinearLayout rootView,
      @NonNull PMTextView descriptionView, @NonNull Button dismissButton,
      @NonNull PMTextView titleView) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.dismissButton = dismissButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelsIntroDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no layout params from a container, and the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelsIntroDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.channels_intro_dialog, parent, false);
    // parent.addView runs only here, so a null parent is accepted only while attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelsIntroDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.descriptionView;
      PMTextView descriptionView = rootView.findViewById(id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      Button dismissButton = rootView.findViewById(id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.titleView;
      PMTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new ChannelsIntroDialogBinding((LinearLayout) rootView, descriptionView,
          dismissButton, titleView);
    }
    // Reached only after a break, when id holds the first id that findViewById did not find. For
    // example, if the description is present but the dismiss button is not, id is
    // R.id.dismissButton and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
