/*
 * Binds a social list row: a RelativeLayout root holding an icon, a title and a subtext. inflate
 * builds R.layout.social_list_item and passes the root to bind. bind looks up the three children
 * by id, and socialListItemLayout is the root itself cast to RelativeLayout. That makes
 * socialListItemLayout and getRoot() the same view.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class SocialListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView socialListItemIcon;

  @NonNull
  public final RelativeLayout socialListItemLayout;

  @NonNull
  public final PMTextView socialListItemSubtext;

  @NonNull
  public final PMTextView socialListItemTitle;

  private SocialListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView socialListItemIcon, @NonNull RelativeLayout socialListItemLayout,
      @NonNull PMTextView socialListItemSubtext, @NonNull PMTextView socialListItemTitle) {
    this.rootView = rootView;
    this.socialListItemIcon = socialListItemIcon;
    this.socialListItemLayout = socialListItemLayout;
    this.socialListItemSubtext = socialListItemSubtext;
    this.socialListItemTitle = socialListItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row, because no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflation, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.social_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialListItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing.
    int id;
    // The icon is checked first, then the subtext, then the title; the first missing id ends the
    // block.
    missingId: {
      id = R.id.social_list_item_icon;
      ImageView socialListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (socialListItemIcon == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a RelativeLayout throws
      // ClassCastException only after the icon was found; a missing icon is reported first as a
      // missing id.
      RelativeLayout socialListItemLayout = (RelativeLayout) rootView;

      id = R.id.social_list_item_subtext;
      PMTextView socialListItemSubtext = ViewBindings.findChildViewById(rootView, id);
      if (socialListItemSubtext == null) {
        break missingId;
      }

      id = R.id.social_list_item_title;
      PMTextView socialListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (socialListItemTitle == null) {
        break missingId;
      }

      // The same root view is passed twice, once as rootView and once as socialListItemLayout.
      return new SocialListItemBinding((RelativeLayout) rootView, socialListItemIcon,
          socialListItemLayout, socialListItemSubtext, socialListItemTitle);
    }
    // The message names the failing id in package:id/name form, for example
    // package:id/social_list_item_subtext when the subtext is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
