/*
 * Binds a header made of a cover image, a details button and a button container, merged into a
 * caller-supplied parent that becomes the root. inflate attaches the layout's views to that parent
 * and then binds the parent. bind checks the three children in turn and throws on the first one it
 * cannot find, naming it by its resource name.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMGlideImageView;

public final class ChannelCategoryTrendsHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PMGlideImageView channelCovershot;

  @NonNull
  public final PMButton trendViewDetailsButton;

  @NonNull
  public final LinearLayout trendsButtonContainer;

  private ChannelCategoryTrendsHeaderBinding(@NonNull View rootView,
      @NonNull PMGlideImageView channelCovershot, @NonNull PMButton trendViewDetailsButton,
      @NonNull LinearLayout trendsButtonContainer) {
    this.rootView = rootView;
    this.channelCovershot = channelCovershot;
    this.trendViewDetailsButton = trendViewDetailsButton;
    this.trendsButtonContainer = trendsButtonContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelCategoryTrendsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A run-time guard, since @NonNull alone does not stop a null parent from arriving.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.channel_category_trends_header, parent);
    return ChannelCategoryTrendsHeaderBinding.bind(parent);
  }

  @NonNull
  public static ChannelCategoryTrendsHeaderBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so a failed lookup can be named below; for example,
    // a layout lacking trendViewDetailsButton leaves id at that id, and the message names it.
    int id;
    missingId: {
      id = R.id.channel_covershot;
      PMGlideImageView channelCovershot = ViewBindings.findChildViewById(rootView, id);
      if (channelCovershot == null) {
        break missingId;
      }

      id = R.id.trendViewDetailsButton;
      PMButton trendViewDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (trendViewDetailsButton == null) {
        break missingId;
      }

      id = R.id.trendsButtonContainer;
      LinearLayout trendsButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (trendsButtonContainer == null) {
        break missingId;
      }

      // Every reference passed here was checked non-null above, matching the @NonNull contract of
      // the constructor.
      return new ChannelCategoryTrendsHeaderBinding(rootView, channelCovershot,
          trendViewDetailsButton, trendsButtonContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
