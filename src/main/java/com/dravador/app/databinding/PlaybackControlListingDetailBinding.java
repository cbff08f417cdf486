/*
 * Wraps the playback_control_listing_detail layout, a ConstraintLayout of player controls. Unlike
 * the two other playback control bindings here, it carries expand_video and mute images instead of
 * minimize_screen and sound_control. bind searches seven children in order, ending with
 * expand_video and mute, and then takes playerControl from the root itself, so that last step
 * cannot fail. The first absent child ends in a NullPointerException naming its ID; otherwise the
 * holder is built from the found views.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.dravador.app.R;

public final class PlaybackControlListingDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageView expandVideo;

  @NonNull
  public final ImageView mute;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by searching for an ID.
   */
  @NonNull
  public final ConstraintLayout playerControl;

  private PlaybackControlListingDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView exoDuration, @NonNull ImageButton exoPause,
      @NonNull ImageButton exoPlay, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull ImageView expandVideo, @NonNull ImageView mute,
      @NonNull ConstraintLayout playerControl) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.expandVideo = expandVideo;
    this.mute = mute;
    this.playerControl = playerControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackControlListingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes stay unapplied until a caller places the view
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackControlListingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only contributes layout params; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.playback_control_listing_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackControlListingDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // A break leaves the block with id still naming the searched view, and the code after the
    // block builds the error from it.
    missingId: {
      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      // The assignment casts the found view to DefaultTimeBar, so a view of another type under
      // exo_progress throws ClassCastException.
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.expand_video;
      ImageView expandVideo = ViewBindings.findChildViewById(rootView, id);
      if (expandVideo == null) {
        break missingId;
      }

      id = R.id.mute;
      // mute is the last searched ID, so it is reported only when every earlier child is present.
      ImageView mute = ViewBindings.findChildViewById(rootView, id);
      if (mute == null) {
        break missingId;
      }

      // Assigned after every search, so nothing past this point can take the missing-ID path.
      ConstraintLayout playerControl = (ConstraintLayout) rootView;

      // The cast expects a ConstraintLayout root; a different root type throws ClassCastException
      // even after all lookups pass.
      return new PlaybackControlListingDetailBinding((ConstraintLayout) rootView, exoDuration,
          exoPause, exoPlay, exoPosition, exoProgress, expandVideo, mute, playerControl);
    }
    // Example: if expand_video and mute are both absent, the break comes at expand_video, so only
    // expand_video's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
