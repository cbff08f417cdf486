/*
 * Binds the story error item layout: a ConstraintLayout root with an ImageView, two TextViews for
 * title and message, and a PMButton. The inflate overloads create the layout and pass its root to
 * bind. bind checks the four IDs in the order icon, message, title, button and throws naming the
 * first absent one. Otherwise it casts the root and returns the holder.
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
import com.dravador.ui.customviews.PMButton;

public final class StoryErrorItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView storyFailedIcon;

  @NonNull
  public final TextView storyFailedMessage;

  @NonNull
  public final TextView storyFailedTitle;

  @NonNull
  public final PMButton storyUpdateNow;

  /**
   * Private, so every instance comes from bind with all four children already confirmed present.
   */
  private StoryErrorItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView storyFailedIcon, @NonNull TextView storyFailedMessage,
      @NonNull TextView storyFailedTitle, @NonNull PMButton storyUpdateNow) {
    this.rootView = rootView;
    this.storyFailedIcon = storyFailedIcon;
    this.storyFailedMessage = storyFailedMessage;
    this.storyFailedTitle = storyFailedTitle;
    this.storyUpdateNow = storyUpdateNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryErrorItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching. The caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryErrorItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent resolve the root's layout params without the inflater
    // attaching it. attachToParent true then adds it below and needs a non-null parent.
    View root = inflater.inflate(R.layout.story_error_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryErrorItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // Example: if the icon is found but story_failed_message is not, id is left as
      // R.id.story_failed_message, and the title and button lookups never run.
      id = R.id.story_failed_icon;
      ImageView storyFailedIcon = ViewBindings.findChildViewById(rootView, id);
      if (storyFailedIcon == null) {
        break missingId;
      }

      id = R.id.story_failed_message;
      TextView storyFailedMessage = ViewBindings.findChildViewById(rootView, id);
      if (storyFailedMessage == null) {
        break missingId;
      }

      id = R.id.story_failed_title;
      TextView storyFailedTitle = ViewBindings.findChildViewById(rootView, id);
      if (storyFailedTitle == null) {
        break missingId;
      }

      id = R.id.story_update_now;
      PMButton storyUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (storyUpdateNow == null) {
        break missingId;
      }

      // Runs only after all four children were found. It still throws ClassCastException if the
      // root itself is not a ConstraintLayout.
      return new StoryErrorItemViewBinding((ConstraintLayout) rootView, storyFailedIcon,
          storyFailedMessage, storyFailedTitle, storyUpdateNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
