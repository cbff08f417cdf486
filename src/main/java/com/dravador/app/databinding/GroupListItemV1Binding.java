/*
 * Wraps a list item whose RelativeLayout root contains a view with the ID group_list_item, bound
 * through GroupListFilterItemBinding. bind finds that view and hands it to the nested bind, which
 * needs it to be a RelativeLayout holding a groupLabel child. A finished binding therefore means
 * both the outer view and the nested label were found.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class GroupListItemV1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GroupListFilterItemBinding groupListItem;

  private GroupListItemV1Binding(@NonNull RelativeLayout rootView,
      @NonNull GroupListFilterItemBinding groupListItem) {
    this.rootView = rootView;
    this.groupListItem = groupListItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupListItemV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupListItemV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_list_item_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupListItemV1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // If this ID is absent, the message names group_list_item; if it exists but lacks its label,
      // the nested bind throws and names groupLabel instead.
      id = R.id.group_list_item;
      View groupListItem = ViewBindings.findChildViewById(rootView, id);
      if (groupListItem == null) {
        break missingId;
      }
      GroupListFilterItemBinding binding_groupListItem = GroupListFilterItemBinding.bind(groupListItem);

      // The outer root is cast to RelativeLayout only after the nested binding has succeeded.
      return new GroupListItemV1Binding((RelativeLayout) rootView, binding_groupListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
