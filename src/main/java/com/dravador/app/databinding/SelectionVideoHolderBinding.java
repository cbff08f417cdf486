/*
 * Binds the selection_video_holder layout: one TextView and two ImageViews under a FrameLayout
 * root. The inflate overloads both funnel into bind, which checks the children in the order
 * video_duration, video_selected, video_thumbnail and throws with the name of the first one it
 * cannot find. getRoot returns the same FrameLayout that was inflated or passed to bind.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class SelectionVideoHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final ImageView videoSelected;

  @NonNull
  public final ImageView videoThumbnail;

  /**
   * Private, so instances exist only after bind has found all three child views.
   */
  private SelectionVideoHolderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView videoDuration, @NonNull ImageView videoSelected,
      @NonNull ImageView videoThumbnail) {
    this.rootView = rootView;
    this.videoDuration = videoDuration;
    this.videoSelected = videoSelected;
    this.videoThumbnail = videoThumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionVideoHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionVideoHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by addView below, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.selection_video_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionVideoHolderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and stop at the first miss; if both video_selected and
    // video_thumbnail are absent, id still holds video_selected and only that name appears in the
    // message.
    missingId: {
      id = R.id.video_duration;
      TextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      id = R.id.video_selected;
      ImageView videoSelected = ViewBindings.findChildViewById(rootView, id);
      if (videoSelected == null) {
        break missingId;
      }

      id = R.id.video_thumbnail;
      ImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      // Casting after all three lookups means a root that is not a FrameLayout throws
      // ClassCastException only when every child view was found.
      return new SelectionVideoHolderBinding((FrameLayout) rootView, videoDuration, videoSelected,
          videoThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
