/*
 * Binds the actionbar_closet_v2 layout, whose root is a ConstraintLayout, to a button container,
 * an image button and a title text view. Callers inflate through either inflate overload or call
 * bind on an existing root. bind checks the three children in order and throws with the first
 * missing resource name. Every field of a returned instance is therefore set and final.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class ActionbarClosetV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout buttonContainer;

  @NonNull
  public final ImageButton customButton;

  @NonNull
  public final PMTextView titleTextView;

  private ActionbarClosetV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout buttonContainer, @NonNull ImageButton customButton,
      @NonNull PMTextView titleTextView) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.customButton = customButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarClosetV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarClosetV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root; with attachToParent true the next step adds it,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.actionbar_closet_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarClosetV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id always names the lookup in progress, so a break leaves it pointing at the missing child;
    // buttonContainer is checked before customButton and titleTextView.
    missingId: {
      id = R.id.buttonContainer;
      RelativeLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.customButton;
      ImageButton customButton = ViewBindings.findChildViewById(rootView, id);
      if (customButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      PMTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a ConstraintLayout.
      return new ActionbarClosetV2Binding((ConstraintLayout) rootView, buttonContainer,
          customButton, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
