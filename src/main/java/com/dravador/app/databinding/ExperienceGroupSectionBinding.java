/*
 * Binds experience_group_section, a LinearLayout root containing a banner image, a chevron, a
 * title and a RelativeLayout with id parent. bind looks up the four children in the order banner,
 * chevron, title, parent. Between the second and third lookups it takes the root itself as
 * groupLayout. It throws naming the first id it cannot find.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;

public final class ExperienceGroupSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMGlideImageView groupBannerImage;

  @NonNull
  public final ImageView groupChevron;

  /**
   * Same object as the root: bind casts rootView rather than finding a child, so groupLayout and
   * getRoot() return one view.
   */
  @NonNull
  public final LinearLayout groupLayout;

  @NonNull
  public final TextView groupTitle;

  /**
   * A view found by R.id.parent. It is unrelated to the parent ViewGroup argument of inflate,
   * which only supplies layout params and an optional attach target.
   */
  @NonNull
  public final RelativeLayout parent;

  private ExperienceGroupSectionBinding(@NonNull LinearLayout rootView,
      @NonNull PMGlideImageView groupBannerImage, @NonNull ImageView groupChevron,
      @NonNull LinearLayout groupLayout, @NonNull TextView groupTitle,
      @NonNull RelativeLayout parent) {
    this.rootView = rootView;
    this.groupBannerImage = groupBannerImage;
    this.groupChevron = groupChevron;
    this.groupLayout = groupLayout;
    this.groupTitle = groupTitle;
    this.parent = parent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExperienceGroupSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExperienceGroupSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.experience_group_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExperienceGroupSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.group_banner_image;
      PMGlideImageView groupBannerImage = rootView.findViewById(id);
      if (groupBannerImage == null) {
        break missingId;
      }

      id = R.id.group_chevron;
      ImageView groupChevron = rootView.findViewById(id);
      if (groupChevron == null) {
        break missingId;
      }

      // This cast needs no id check and cannot break out of the block. A root that is not a
      // LinearLayout throws ClassCastException here, after the banner and chevron lookups have
      // succeeded.
      LinearLayout groupLayout = (LinearLayout) rootView;

      id = R.id.group_title;
      TextView groupTitle = rootView.findViewById(id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.parent;
      RelativeLayout parent = rootView.findViewById(id);
      if (parent == null) {
        break missingId;
      }

      return new ExperienceGroupSectionBinding((LinearLayout) rootView, groupBannerImage,
          groupChevron, groupLayout, groupTitle, parent);
    }
    // For example, with banner and chevron present but group_title absent, id holds
    // R.id.group_title when the break fires, and R.id.parent is never queried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
