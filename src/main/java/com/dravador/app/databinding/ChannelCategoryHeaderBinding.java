/*
 * Binds a header layout that holds one cover image view, inflating it directly into a given parent
 * that then serves as the root. bind looks up that single child by id and throws if it is absent,
 * so a returned binding always has a non-null channelCovershot.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;

public final class ChannelCategoryHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PMGlideImageView channelCovershot;

  private ChannelCategoryHeaderBinding(@NonNull View rootView,
      @NonNull PMGlideImageView channelCovershot) {
    this.rootView = rootView;
    this.channelCovershot = channelCovershot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A run-time guard, since @NonNull alone does not stop a null parent from arriving.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are attached to parent during inflation, which is why bind runs on parent
    // itself.
    inflater.inflate(R.layout.channel_category_header, parent);
    return ChannelCategoryHeaderBinding.bind(parent);
  }

  @NonNull
  public static ChannelCategoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.channel_covershot;
      PMGlideImageView channelCovershot = ViewBindings.findChildViewById(rootView, id);
      if (channelCovershot == null) {
        break missingId;
      }

      return new ChannelCategoryHeaderBinding(rootView, channelCovershot);
    }
    // Reached only through the break, with id still naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
