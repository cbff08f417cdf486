/*
 * Wraps the playback_control layout, a ConstraintLayout of player controls. It holds duration and
 * position text, play and pause image buttons, an ExoPlayer DefaultTimeBar, and minimize_screen
 * and sound_control images. Its seven required children use the same IDs and types as
 * PlaybackControlAutoPlayBinding and are searched in the same order. Unlike that binding, the root
 * is exposed only through getRoot, with no separate field for it. bind fills the fields from those
 * searches and throws a NullPointerException naming the first missing ID.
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

public final class PlaybackControlBinding implements ViewBinding {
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

  @NonNull
  public final ImageView soundControl;

  private PlaybackControlBinding(@NonNull ConstraintLayout rootView, @NonNull TextView exoDuration,
      @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull ImageView minimizeScreen,
      @NonNull ImageView soundControl) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.minimizeScreen = minimizeScreen;
    this.soundControl = soundControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackControlBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout attributes are not turned into layout params until a
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that parent, when given, only shapes the layout params; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.playback_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackControlBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each failed search breaks out of this block with id naming the view that was looked for, so
    // the error path needs no per-view code.
    missingId: {
      id = R.id.exo_duration;
      // Each lookup sets id before searching, which is what lets the shared error path report the
      // right name after any break.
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
      // A view under exo_progress that is not a DefaultTimeBar throws ClassCastException on
      // assignment rather than taking the missing-ID path.
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.minimize_screen;
      ImageView minimizeScreen = ViewBindings.findChildViewById(rootView, id);
      if (minimizeScreen == null) {
        break missingId;
      }

      id = R.id.sound_control;
      ImageView soundControl = ViewBindings.findChildViewById(rootView, id);
      if (soundControl == null) {
        // sound_control is searched last, so it is named in the error only when the six earlier
        // children all exist.
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other type throws ClassCastException.
      return new PlaybackControlBinding((ConstraintLayout) rootView, exoDuration, exoPause, exoPlay,
          exoPosition, exoProgress, minimizeScreen, soundControl);
    }
    // Reached only by a break, so id is one of the seven searched IDs and the message names
    // exactly one of them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
