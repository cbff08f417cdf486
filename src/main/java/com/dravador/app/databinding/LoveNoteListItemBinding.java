/*
 * Wraps one inflated love-note list row and exposes its avatar, username, date, body text and
 * image as fields, so callers can fill them without repeating lookups. Both inflate overloads end
 * in bind. bind finds each child by resource ID in a fixed order and builds the instance only when
 * all five are present. Otherwise it throws, naming the first absent ID. The fields are final, so
 * a binding always refers to the views it was built with.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMAvataarGlideImageView;
import com.dravador.ui.customviews.PMGlideImageView;

public final class LoveNoteListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view that was passed to bind, after the cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PMAvataarGlideImageView loveNoteAvatar;

  @NonNull
  public final TextView loveNoteBodyText;

  @NonNull
  public final TextView loveNoteDateText;

  @NonNull
  public final PMGlideImageView loveNoteImage;

  @NonNull
  public final TextView loveNoteUsernameText;

  private LoveNoteListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PMAvataarGlideImageView loveNoteAvatar, @NonNull TextView loveNoteBodyText,
      @NonNull TextView loveNoteDateText, @NonNull PMGlideImageView loveNoteImage,
      @NonNull TextView loveNoteUsernameText) {
    this.rootView = rootView;
    this.loveNoteAvatar = loveNoteAvatar;
    this.loveNoteBodyText = loveNoteBodyText;
    this.loveNoteDateText = loveNoteDateText;
    this.loveNoteImage = loveNoteImage;
    this.loveNoteUsernameText = loveNoteUsernameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoveNoteListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoveNoteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout parameters
    // and the add happens explicitly below. A caller passing true must give a non-null parent, or
    // addView fails.
    View root = inflater.inflate(R.layout.love_note_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoveNoteListItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming the view that was not
    // found. For example, if the avatar is found but the body text is absent, the later lookups
    // never run and the message names love_note_body_text.
    missingId: {
      id = R.id.love_note_avatar;
      PMAvataarGlideImageView loveNoteAvatar = ViewBindings.findChildViewById(rootView, id);
      if (loveNoteAvatar == null) {
        break missingId;
      }

      id = R.id.love_note_body_text;
      TextView loveNoteBodyText = ViewBindings.findChildViewById(rootView, id);
      if (loveNoteBodyText == null) {
        break missingId;
      }

      id = R.id.love_note_date_text;
      TextView loveNoteDateText = ViewBindings.findChildViewById(rootView, id);
      if (loveNoteDateText == null) {
        break missingId;
      }

      id = R.id.love_note_image;
      PMGlideImageView loveNoteImage = ViewBindings.findChildViewById(rootView, id);
      if (loveNoteImage == null) {
        break missingId;
      }

      id = R.id.love_note_username_text;
      TextView loveNoteUsernameText = ViewBindings.findChildViewById(rootView, id);
      if (loveNoteUsernameText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Another root type fails here with
      // ClassCastException rather than with the missing-view message.
      return new LoveNoteListItemBinding((ConstraintLayout) rootView, loveNoteAvatar,
          loveNoteBodyText, loveNoteDateText, loveNoteImage, loveNoteUsernameText);
    }
    // Reached only through a break. getResourceName turns the numeric ID into the
    // package:type/entry form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
