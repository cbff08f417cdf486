/*
 * Binds a header with a cover image, a follow button and a progress bar, inflated straight into a
 * parent given by the caller, which becomes the root. inflate attaches the views and then binds
 * the parent. bind fetches the three children in order and fails on the first that is missing; the
 * resulting fields stay fixed for the life of the binding.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMGlideImageView;

public final class ChannelStyleTagHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PMGlideImageView channelCovershot;

  @NonNull
  public final PMButton followButton;

  @NonNull
  public final ProgressBar progressBar;

  private ChannelStyleTagHeaderBinding(@NonNull View rootView,
      @NonNull PMGlideImageView channelCovershot, @NonNull PMButton followButton,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.channelCovershot = channelCovershot;
    this.followButton = followButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelStyleTagHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at run time because the @NonNull annotation does not prevent a null argument; the
    // message names the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.channel_style_tag_header, parent);
    return ChannelStyleTagHeaderBinding.bind(parent);
  }

  @NonNull
  public static ChannelStyleTagHeaderBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress; on a break it is turned into a resource name, so a
    // missing progress_bar yields a message ending in that entry name.
    int id;
    missingId: {
      id = R.id.channel_covershot;
      PMGlideImageView channelCovershot = ViewBindings.findChildViewById(rootView, id);
      if (channelCovershot == null) {
        break missingId;
      }

      id = R.id.follow_button;
      PMButton followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ChannelStyleTagHeaderBinding(rootView, channelCovershot, followButton,
          progressBar);
    }
    // Reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
