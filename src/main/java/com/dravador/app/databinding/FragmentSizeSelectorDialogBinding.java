/*
 * Gives typed access to the fragment_size_selector_dialog layout: a toolbar, a flow container and
 * an included item-summary section. The item-summary section is wrapped in its own
 * OfferdetailsItemSummaryBinding rather than held as a plain view. inflate builds the tree and
 * passes it to bind. bind checks the three children in order and throws a NullPointerException
 * naming the first id it cannot find.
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
import com.dravador.design.view.layout.PMFlowLayout;
import com.dravador.ui.customviews.PMToolbar;

public final class FragmentSizeSelectorDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a nested binding rather than a View; its root is the view found under
   * item_summary_layout.
   */
  @NonNull
  public final OfferdetailsItemSummaryBinding itemSummaryLayout;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final PMFlowLayout sizeSelectorContainer;

  private FragmentSizeSelectorDialogBinding(@NonNull LinearLayout rootView,
      @NonNull OfferdetailsItemSummaryBinding itemSummaryLayout, @NonNull PMToolbar pmToolBar,
      @NonNull PMFlowLayout sizeSelectorContainer) {
    this.rootView = rootView;
    this.itemSummaryLayout = itemSummaryLayout;
    this.pmToolBar = pmToolBar;
    this.sizeSelectorContainer = sizeSelectorContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSizeSelectorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSizeSelectorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_size_selector_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSizeSelectorDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.item_summary_layout;
      // Looked up as a plain View first, so the null check runs before the nested bind, and that
      // bind never receives null.
      View itemSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemSummaryLayout == null) {
        break missingId;
      }
      // Any exception from this nested bind leaves the method at once, before pmToolBar and
      // sizeSelectorContainer are checked.
      OfferdetailsItemSummaryBinding binding_itemSummaryLayout = OfferdetailsItemSummaryBinding.bind(itemSummaryLayout);

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.size_selector_container;
      PMFlowLayout sizeSelectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (sizeSelectorContainer == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout, or a ClassCastException is
      // thrown.
      return new FragmentSizeSelectorDialogBinding((LinearLayout) rootView,
          binding_itemSummaryLayout, pmToolBar, sizeSelectorContainer);
    }
    // For example, if the toolbar is absent, the message is "Missing required view with ID:
    // <package>:id/pmToolBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
