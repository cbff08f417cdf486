/*
 * Binds explicit_search_list_item, a LinearLayout row with a badge image, delete icon, subtitle
 * and trimmed title. The root serves both as getRoot and as the container field. bind looks up the
 * four real children in order and throws, naming the first missing one. The inflate overloads only
 * build the root and delegate to bind.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.TrimmedTextView;

public final class ExplicitSearchListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badgeCount;

  /**
   * Same object as getRoot(); it is taken from the root, not found by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TrimmedTextView title;

  private ExplicitSearchListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView badgeCount, @NonNull LinearLayout container,
      @NonNull ImageView deleteIcon, @NonNull TextView subTitle, @NonNull TrimmedTextView title) {
    this.rootView = rootView;
    this.badgeCount = badgeCount;
    this.container = container;
    this.deleteIcon = deleteIcon;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExplicitSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExplicitSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params; the row is added to it only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.explicit_search_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExplicitSearchListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.badge_count;
      ImageView badgeCount = ViewBindings.findChildViewById(rootView, id);
      if (badgeCount == null) {
        break missingId;
      }

      // container is the root itself, not a looked-up child, so it can never cause a break. id
      // still holds R.id.badge_count here but is reassigned before the next lookup, so error
      // messages stay accurate.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as TrimmedTextView, so the title view must be that type or a subclass.
      TrimmedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is passed twice: once as the root and once, already cast, as container.
      return new ExplicitSearchListItemBinding((LinearLayout) rootView, badgeCount, container,
          deleteIcon, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
