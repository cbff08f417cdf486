/*
 * Binds the views of the fragment_listing_replace_video layout to typed, final fields: navigation
 * and caption texts, an overlay image, a video selector list, a video container with its texture
 * surface, and a layout barrier. Both inflate overloads end in bind. bind looks up every required
 * view under the root and either builds an instance holding all of them or throws with the name of
 * the first missing id. Fields never change after construction.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.AutoFitTextureView;
import com.dravador.ui.customviews.PMGlideImageView;

public final class FragmentListingReplaceVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView next;

  @NonNull
  public final PMGlideImageView overlay;

  @NonNull
  public final TextView selectionText;

  @NonNull
  public final TextView title;

  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final RecyclerView videoSelector;

  @NonNull
  public final AutoFitTextureView videoSurface;

  /**
   * Private, so bind is the only path to an instance, and every field is non-null once one exists.
   */
  private FragmentListingReplaceVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrow, @NonNull TextView next, @NonNull PMGlideImageView overlay,
      @NonNull TextView selectionText, @NonNull TextView title, @NonNull Barrier topBarrier,
      @NonNull FrameLayout videoContainer, @NonNull RecyclerView videoSelector,
      @NonNull AutoFitTextureView videoSurface) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.next = next;
    this.overlay = overlay;
    this.selectionText = selectionText;
    this.title = title;
    this.topBarrier = topBarrier;
    this.videoContainer = videoContainer;
    this.videoSelector = videoSelector;
    this.videoSurface = videoSurface;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListingReplaceVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListingReplaceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout attributes resolve against it, and attaching happens
    // below. A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_listing_replace_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListingReplaceVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in this fixed order and the first miss leaves the block, so if both title and
    // video_surface are absent, only title is reported.
    missingId: {
      id = R.id.back_arrow;
      // The lookup is generic, so if this id exists on a view of another type, this assignment
      // throws ClassCastException rather than reaching the error path.
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.overlay;
      PMGlideImageView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.selection_text;
      TextView selectionText = ViewBindings.findChildViewById(rootView, id);
      if (selectionText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_barrier;
      // A barrier draws nothing, but it is still required like the other views.
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_selector;
      RecyclerView videoSelector = ViewBindings.findChildViewById(rootView, id);
      if (videoSelector == null) {
        break missingId;
      }

      id = R.id.video_surface;
      AutoFitTextureView videoSurface = ViewBindings.findChildViewById(rootView, id);
      if (videoSurface == null) {
        break missingId;
      }

      return new FragmentListingReplaceVideoBinding((ConstraintLayout) rootView, backArrow, next,
          overlay, selectionText, title, topBarrier, videoContainer, videoSelector, videoSurface);
    }
    // This line is reachable only by a break, so id still holds the failed lookup's id, which
    // getResourceName expands to its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
