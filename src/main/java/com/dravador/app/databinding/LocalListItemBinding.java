/*
 * Binds the local_list_item layout, rooted at a RelativeLayout, to an icon ImageView and a
 * PMTextView. Bind looks both up by id among the root's descendants. The root itself is exposed
 * twice, as getRoot and as localListItemLayout. A missing child stops binding with a
 * NullPointerException naming its id.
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

public final class LocalListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView localListIcon;

  /**
   * Holds the same object as rootView; both names refer to the layout's root.
   */
  @NonNull
  public final RelativeLayout localListItemLayout;

  @NonNull
  public final PMTextView localListText;

  /**
   * Private; bind calls it only after both child lookups succeeded.
   */
  private LocalListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView localListIcon,
      @NonNull RelativeLayout localListItemLayout, @NonNull PMTextView localListText) {
    this.rootView = rootView;
    this.localListIcon = localListIcon;
    this.localListItemLayout = localListItemLayout;
    this.localListText = localListText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params while this method decides whether to attach.
    View root = inflater.inflate(R.layout.local_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalListItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a miss reports the view that was not found.
    int id;
    missingId: {
      id = R.id.local_list_icon;
      ImageView localListIcon = ViewBindings.findChildViewById(rootView, id);
      if (localListIcon == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only the root's
      // descendants and would never find the root's own id. This step has no null check; a root of
      // another type fails here with a ClassCastException.
      RelativeLayout localListItemLayout = (RelativeLayout) rootView;

      id = R.id.local_list_text;
      PMTextView localListText = ViewBindings.findChildViewById(rootView, id);
      if (localListText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as localListItemLayout.
      return new LocalListItemBinding((RelativeLayout) rootView, localListIcon, localListItemLayout,
          localListText);
    }
    // Reached only through a break, so id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
