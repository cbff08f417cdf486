/*
 * Binds the full_screen_playback_control_auto_play layout, a ConstraintLayout root with ExoPlayer
 * timing views (two TextViews and a DefaultTimeBar), play and pause ImageButtons and two
 * ImageViews. bind looks up seven children in order and reuses the root itself as playerControl.
 * It then either returns a binding holding all of them or throws naming the first id it failed to
 * find.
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

public final class FullScreenPlaybackControlAutoPlayBinding implements ViewBinding {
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
   * Always the root view itself, assigned in bind without a lookup.
   */
  @NonNull
  public final ConstraintLayout playerControl;

  @NonNull
  public final ImageView soundControl;

  private FullScreenPlaybackControlAutoPlayBinding(@NonNull ConstraintLayout rootView,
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
  public static FullScreenPlaybackControlAutoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenPlaybackControlAutoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; with attachToParent true it must be non-null
    // because addView is called on it next.
    View root = inflater.inflate(R.layout.full_screen_playback_control_auto_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenPlaybackControlAutoPlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // The exo_-prefixed ids follow ExoPlayer's naming for its control widgets, so the player's
      // control view can find these same widgets that this binding exposes.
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
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.minimize_screen;
      ImageView minimizeScreen = ViewBindings.findChildViewById(rootView, id);
      if (minimizeScreen == null) {
        break missingId;
      }

      // Taken from the root without updating id, so this step can never produce the missing-view
      // error; a non-ConstraintLayout root fails instead with ClassCastException.
      ConstraintLayout playerControl = (ConstraintLayout) rootView;

      // sound_control is checked last, so a layout missing both minimize_screen and sound_control
      // reports only minimize_screen.
      id = R.id.sound_control;
      ImageView soundControl = ViewBindings.findChildViewById(rootView, id);
      if (soundControl == null) {
        break missingId;
      }

      return new FullScreenPlaybackControlAutoPlayBinding((ConstraintLayout) rootView, exoDuration,
          exoPause, exoPlay, exoPosition, exoProgress, minimizeScreen, playerControl, soundControl);
    }
    // id here is whichever lookup broke out. For example, with exo_play absent the message names
    // exo_play, even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
