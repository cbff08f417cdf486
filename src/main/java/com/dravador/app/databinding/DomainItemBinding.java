/*
 * Binds the domain_item layout, whose RelativeLayout root holds an ImageView, a PMGlideImageView
 * and a TextView. The inflate overloads parse the layout and pass its root to bind. bind finds the
 * three children by ID and builds the holder, and a missing child ends in an exception naming its
 * ID.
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

public final class DomainItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView domainCheckMark;

  @NonNull
  public final PMGlideImageView domainIcon;

  /**
   * Same object as the root: bind fills this field by casting rootView rather than by an ID
   * lookup.
   */
  @NonNull
  public final RelativeLayout domainListItemLayout;

  @NonNull
  public final TextView domainTitle;

  private DomainItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView domainCheckMark, @NonNull PMGlideImageView domainIcon,
      @NonNull RelativeLayout domainListItemLayout, @NonNull TextView domainTitle) {
    this.rootView = rootView;
    this.domainCheckMark = domainCheckMark;
    this.domainIcon = domainIcon;
    this.domainListItemLayout = domainListItemLayout;
    this.domainTitle = domainTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DomainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DomainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attaching is left to the explicit addView below, so
    // the root is added at most once.
    View root = inflater.inflate(R.layout.domain_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DomainItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.domain_check_mark;
      ImageView domainCheckMark = ViewBindings.findChildViewById(rootView, id);
      if (domainCheckMark == null) {
        break missingId;
      }

      id = R.id.domain_icon;
      PMGlideImageView domainIcon = ViewBindings.findChildViewById(rootView, id);
      if (domainIcon == null) {
        break missingId;
      }

      // No ID check is needed here because the root itself becomes this field. findChildViewById
      // searches the root's children, not the root view.
      RelativeLayout domainListItemLayout = (RelativeLayout) rootView;

      id = R.id.domain_title;
      TextView domainTitle = ViewBindings.findChildViewById(rootView, id);
      if (domainTitle == null) {
        break missingId;
      }

      // Passes the same root twice, once as rootView for getRoot and once as domainListItemLayout.
      return new DomainItemBinding((RelativeLayout) rootView, domainCheckMark, domainIcon,
          domainListItemLayout, domainTitle);
    }
    // id still holds the ID of the failed lookup; for example, domain_icon is reported when the
    // check mark was found but the icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
