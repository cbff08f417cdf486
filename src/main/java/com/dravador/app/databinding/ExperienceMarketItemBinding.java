/*
 * Holds typed references to the market item layout: an icon, a selection marker, a title, and the
 * RelativeLayout that serves as both the root and marketLayout. The inflate methods lead into
 * bind, which looks up the three child ids. It constructs the binding only when all three are
 * found, and otherwise throws a NullPointerException that names the missing id.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;

public final class ExperienceMarketItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PMGlideImageView marketIcon;

  /**
   * Same object as rootView; bind assigns it from the root, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout marketLayout;

  @NonNull
  public final ImageView marketSelectedIcon;

  @NonNull
  public final TextView marketTitle;

  private ExperienceMarketItemBinding(@NonNull RelativeLayout rootView,
      @NonNull PMGlideImageView marketIcon, @NonNull RelativeLayout marketLayout,
      @NonNull ImageView marketSelectedIcon, @NonNull TextView marketTitle) {
    this.rootView = rootView;
    this.marketIcon = marketIcon;
    this.marketLayout = marketLayout;
    this.marketSelectedIcon = marketSelectedIcon;
    this.marketTitle = marketTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExperienceMarketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExperienceMarketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.experience_market_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExperienceMarketItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.market_icon;
      PMGlideImageView marketIcon = ViewBindings.findChildViewById(rootView, id);
      if (marketIcon == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds R.id.market_icon. The cast throws
      // ClassCastException if the root is not a RelativeLayout, before the remaining lookups run.
      RelativeLayout marketLayout = (RelativeLayout) rootView;

      id = R.id.market_selected_icon;
      ImageView marketSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (marketSelectedIcon == null) {
        break missingId;
      }

      id = R.id.market_title;
      TextView marketTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketTitle == null) {
        break missingId;
      }

      return new ExperienceMarketItemBinding((RelativeLayout) rootView, marketIcon, marketLayout,
          marketSelectedIcon, marketTitle);
    }
    // If market_icon was found but market_selected_icon was not, id is R.id.market_selected_icon
    // at this point, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
