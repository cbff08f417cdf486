/*
 * Wraps the pm_love_dialog layout: a LinearLayout root with a divider view, a heart image and two
 * buttons, love_no_button and love_yes_button. bind searches the four in the order buttonDivider,
 * heartImage, love_no_button, love_yes_button. It stores each ID before its search, so the first
 * absent view is the one named in the NullPointerException. The constructor is private and only
 * bind calls it, so a holder exists only when all four views were found.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class PmLoveDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so any view type under buttonDivider passes the lookup and no cast can
   * fail for it.
   */
  @NonNull
  public final View buttonDivider;

  @NonNull
  public final ImageView heartImage;

  @NonNull
  public final Button loveNoButton;

  @NonNull
  public final Button loveYesButton;

  private PmLoveDialogBinding(@NonNull LinearLayout rootView, @NonNull View buttonDivider,
      @NonNull ImageView heartImage, @NonNull Button loveNoButton, @NonNull Button loveYesButton) {
    this.rootView = rootView;
    this.buttonDivider = buttonDivider;
    this.heartImage = heartImage;
    this.loveNoButton = loveNoButton;
    this.loveYesButton = loveYesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmLoveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmLoveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only supplies layout params; attaching happens below and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.pm_love_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmLoveDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Every failed lookup breaks here with id naming the view that was not found.
    missingId: {
      id = R.id.buttonDivider;
      View buttonDivider = ViewBindings.findChildViewById(rootView, id);
      if (buttonDivider == null) {
        break missingId;
      }

      id = R.id.heartImage;
      ImageView heartImage = ViewBindings.findChildViewById(rootView, id);
      if (heartImage == null) {
        break missingId;
      }

      id = R.id.love_no_button;
      // A view of another type under love_no_button throws ClassCastException on assignment rather
      // than taking the missing-ID path.
      Button loveNoButton = ViewBindings.findChildViewById(rootView, id);
      if (loveNoButton == null) {
        break missingId;
      }

      id = R.id.love_yes_button;
      Button loveYesButton = ViewBindings.findChildViewById(rootView, id);
      if (loveYesButton == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type throws ClassCastException after
      // all four lookups succeed.
      return new PmLoveDialogBinding((LinearLayout) rootView, buttonDivider, heartImage,
          loveNoButton, loveYesButton);
    }
    // Example: if only love_yes_button is absent, three lookups succeed and id holds
    // love_yes_button's ID at the break, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
