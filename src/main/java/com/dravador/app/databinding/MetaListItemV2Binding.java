/*
 * Gives typed access to the views of the meta_list_item_v2 layout, so callers do not need to look
 * views up again. Both inflate overloads end in bind, and a caller that already holds the inflated
 * root can call bind directly. bind resolves each required child once and wraps the follow button
 * subtree in its own nested binding. If any required view is missing, it throws with that view's
 * resource name instead of returning a partly filled object.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class MetaListItemV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the follow button subtree, built by that type's own bind from the child
   * view that carries the followFollowingButtonLayout id.
   */
  @NonNull
  public final BrandFollowButtonLayoutSmallV2Binding followFollowingButtonLayout;

  /**
   * The same object as rootView: bind casts the root into this field instead of searching for it.
   */
  @NonNull
  public final LinearLayout metaItemLayout;

  @NonNull
  public final PMTextView metaItemTextView;

  private MetaListItemV2Binding(@NonNull LinearLayout rootView,
      @NonNull BrandFollowButtonLayoutSmallV2Binding followFollowingButtonLayout,
      @NonNull LinearLayout metaItemLayout, @NonNull PMTextView metaItemTextView) {
    this.rootView = rootView;
    this.followFollowingButtonLayout = followFollowingButtonLayout;
    this.metaItemLayout = metaItemLayout;
    this.metaItemTextView = metaItemTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetaListItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater applies no parent layout params to the new root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetaListItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards by hand; when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.meta_list_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetaListItemV2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id holding
    // the first missing view for the error below.
    missingId: {
      View followFollowingButtonLayout;
      id = R.id.followFollowingButtonLayout;
      followFollowingButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (followFollowingButtonLayout == null) {
        break missingId;
      }
      BrandFollowButtonLayoutSmallV2Binding binding_followFollowingButtonLayout = BrandFollowButtonLayoutSmallV2Binding.bind(followFollowingButtonLayout);

      // Throws ClassCastException if the root is not a LinearLayout.
      LinearLayout metaItemLayout = (LinearLayout) rootView;

      id = R.id.metaItemTextView;
      PMTextView metaItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (metaItemTextView == null) {
        break missingId;
      }

      return new MetaListItemV2Binding((LinearLayout) rootView, binding_followFollowingButtonLayout,
          metaItemLayout, metaItemTextView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
