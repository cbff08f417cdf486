/*
 * Binds the closet_menu_popup layout, a RelativeLayout root holding six PMTextView entries for
 * blocking, reporting, unblocking, seller tools, closet sharing and the owner bundle. inflate
 * builds the view tree and hands it to bind, and bind also accepts a tree inflated elsewhere.
 * Every entry is required, including both the block and the unblock entry. bind checks them one
 * after another in field order. The first absent entry ends the search with a NullPointerException
 * naming its ID.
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

public final class ClosetMenuPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PMTextView blockUserButton;

  @NonNull
  public final PMTextView reportUserButton;

  @NonNull
  public final PMTextView sellerToolsButton;

  @NonNull
  public final PMTextView shareClosetButton;

  @NonNull
  public final PMTextView unblockUserButton;

  @NonNull
  public final PMTextView viewClosetOwnerBundle;

  private ClosetMenuPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull PMTextView blockUserButton, @NonNull PMTextView reportUserButton,
      @NonNull PMTextView sellerToolsButton, @NonNull PMTextView shareClosetButton,
      @NonNull PMTextView unblockUserButton, @NonNull PMTextView viewClosetOwnerBundle) {
    this.rootView = rootView;
    this.blockUserButton = blockUserButton;
    this.reportUserButton = reportUserButton;
    this.sellerToolsButton = sellerToolsButton;
    this.shareClosetButton = shareClosetButton;
    this.unblockUserButton = unblockUserButton;
    this.viewClosetOwnerBundle = viewClosetOwnerBundle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClosetMenuPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClosetMenuPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps parent only as the source of layout parameters. The
    // manual addView below attaches when asked, and it throws if the flag is true while parent is
    // null.
    View root = inflater.inflate(R.layout.closet_menu_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClosetMenuPopupBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set
    // to the failing ID. For example, if shareClosetButton is absent, the three earlier lookups
    // succeed and the message names shareClosetButton's resource.
    missingId: {
      id = R.id.blockUserButton;
      // findChildViewById searches the root's descendants, and assigning the result to PMTextView
      // relies on the layout's view having that type; a view of another class under this ID throws
      // ClassCastException.
      PMTextView blockUserButton = ViewBindings.findChildViewById(rootView, id);
      if (blockUserButton == null) {
        break missingId;
      }

      id = R.id.reportUserButton;
      PMTextView reportUserButton = ViewBindings.findChildViewById(rootView, id);
      if (reportUserButton == null) {
        break missingId;
      }

      id = R.id.seller_tools_button;
      PMTextView sellerToolsButton = ViewBindings.findChildViewById(rootView, id);
      if (sellerToolsButton == null) {
        break missingId;
      }

      id = R.id.shareClosetButton;
      PMTextView shareClosetButton = ViewBindings.findChildViewById(rootView, id);
      if (shareClosetButton == null) {
        break missingId;
      }

      id = R.id.unblockUserButton;
      PMTextView unblockUserButton = ViewBindings.findChildViewById(rootView, id);
      if (unblockUserButton == null) {
        break missingId;
      }

      id = R.id.view_closet_owner_bundle;
      PMTextView viewClosetOwnerBundle = ViewBindings.findChildViewById(rootView, id);
      if (viewClosetOwnerBundle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must also be a RelativeLayout for
      // the cast to hold.
      return new ClosetMenuPopupBinding((RelativeLayout) rootView, blockUserButton,
          reportUserButton, sellerToolsButton, shareClosetButton, unblockUserButton,
          viewClosetOwnerBundle);
    }
    // getResourceName yields the full package:type/entry name, which the exception message then
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
