/*
 * Binds a filter list entry whose RelativeLayout root holds one PMTextView label; the root is
 * exposed both through getRoot and as groupListParent. GroupListItemV1Binding also calls bind here
 * on its included view, so this class checks that nested tree as well as standalone inflations of
 * group_list_filter_item.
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
import com.dravador.ui.customviews.PMTextView;

public final class GroupListFilterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PMTextView groupLabel;

  @NonNull
  public final RelativeLayout groupListParent;

  private GroupListFilterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull PMTextView groupLabel, @NonNull RelativeLayout groupListParent) {
    this.rootView = rootView;
    this.groupLabel = groupLabel;
    this.groupListParent = groupListParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupListFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupListFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_list_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupListFilterItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.groupLabel;
      // This is the only child lookup, so groupLabel is the only ID this method can report as
      // missing.
      PMTextView groupLabel = ViewBindings.findChildViewById(rootView, id);
      if (groupLabel == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of any other class throws ClassCastException
      // instead of the missing-view exception below.
      RelativeLayout groupListParent = (RelativeLayout) rootView;

      return new GroupListFilterItemBinding((RelativeLayout) rootView, groupLabel,
          groupListParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
