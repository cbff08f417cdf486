/*
 * Binds the saved_search_list_item layout, whose LinearLayout root holds a brand label, a delete
 * icon, a subtitle and a TrimmedTextView title. Each inflate method creates the view and defers to
 * bind, which finds the four children by id and throws, naming the first one that is absent.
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

public final class SavedSearchListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brandLabel;

  /**
   * container is not a separate child: bind assigns it the root itself, so container and getRoot()
   * refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TrimmedTextView title;

  private SavedSearchListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView brandLabel,
      @NonNull LinearLayout container, @NonNull ImageView deleteIcon, @NonNull TextView subTitle,
      @NonNull TrimmedTextView title) {
    this.rootView = rootView;
    this.brandLabel = brandLabel;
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
  public static SavedSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done by addView below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.saved_search_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedSearchListItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id still set to that view's id, and the code after the block
    // turns that id into a resource name for the exception.
    missingId: {
      id = R.id.brand_label;
      TextView brandLabel = ViewBindings.findChildViewById(rootView, id);
      if (brandLabel == null) {
        break missingId;
      }

      // There is no lookup and no change to id here. The root is cast directly, so a root that is
      // not a LinearLayout fails with ClassCastException instead of the missing-view exception.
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
      TrimmedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SavedSearchListItemBinding((LinearLayout) rootView, brandLabel, container,
          deleteIcon, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
