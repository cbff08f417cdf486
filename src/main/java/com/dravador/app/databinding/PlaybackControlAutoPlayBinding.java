/*
 * Wraps the playback_control_auto_play layout, a ConstraintLayout of media player controls. It
 * holds duration and position text, play and pause buttons, an ExoPlayer DefaultTimeBar, and two
 * image controls, minimize_screen and sound_control. bind looks up these seven required children
 * in a fixed order and throws a NullPointerException naming the first one missing. The root is
 * exposed twice: through getRoot and as playerControl, which is the same object and needs no
 * lookup. The constructor is private and only bind calls it, so every holder has passed these
 * checks.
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

public final class PlaybackControlAutoPlayBinding implements ViewBinding {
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
  public final ImageView minimizeScreen;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by searching for an ID.
   */
  @NonNull
  public final ConstraintLayout playerControl;

  @NonNull
  public final ImageView soundControl;

  private PlaybackControlAutoPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView exoDuration, @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull ImageView minimizeScreen, @NonNull ConstraintLayout playerControl,
      @NonNull ImageView soundControl) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.minimizeScreen = minimizeScreen;
    this.playerControl = playerControl;
    this.soundControl = soundControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackControlAutoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackControlAutoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only provides layout params; attaching is done below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.playback_control_auto_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackControlAutoPlayBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The labeled block gives every failed lookup one exit, with id left at the ID of the view
    // that was not found.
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
      // DefaultTimeBar comes from ExoPlayer's UI library. If the view under exo_progress is of
      // another type, the assignment's cast throws ClassCastException.
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.minimize_screen;
      ImageView minimizeScreen = ViewBindings.findChildViewById(rootView, id);
      if (minimizeScreen == null) {
        break missingId;
      }

      // Taken from the root itself, so this step cannot fail. id still holds minimize_screen's ID
      // here, but the next lookup overwrites it before any break.
      ConstraintLayout playerControl = (ConstraintLayout) rootView;

      id = R.id.sound_control;
      ImageView soundControl = ViewBindings.findChildViewById(rootView, id);
      if (soundControl == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; another type throws ClassCastException after
      // every lookup has passed.
      return new PlaybackControlAutoPlayBinding((ConstraintLayout) rootView, exoDuration, exoPause,
          exoPlay, exoPosition, exoProgress, minimizeScreen, playerControl, soundControl);
    }
    // Example: with only exo_play absent, the two lookups before it pass and id holds exo_play's
    // ID at the break. The message then ends in that resource's package:id/exo_play name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
