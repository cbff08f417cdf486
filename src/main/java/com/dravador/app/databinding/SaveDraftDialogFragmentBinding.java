/*
 * Holds typed references to the views of the save_draft_dialog_fragment layout, whose root is a
 * LinearLayout. inflate builds the tree and passes its root to bind, and bind can also be called
 * on an existing tree. bind looks up nine views by id in a fixed order, including container and
 * three button groups, each a RelativeLayout with a PMTextView label. The bottom and top groups
 * also have an ImageView icon, and the cancel group does not. The first view not found ends the
 * lookups with a NullPointerException naming its id; when every view is present the instance is
 * built.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

/**
 * The type Save draft dialog fragment binding.
 */
public final class SaveDraftDialogFragmentBinding implements ViewBinding {
  /**
   * Set from the view passed to bind rather than looked up by id, unlike container; the cast in
   * bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Bottom listing discard menu button.
   */
  @NonNull
  public final RelativeLayout bottomListingDiscardMenuButton;

  /**
   * The Bottom listing discard menu button icon.
   */
  @NonNull
  public final ImageView bottomListingDiscardMenuButtonIcon;

  /**
   * The Bottom listing discard menu button text.
   */
  @NonNull
  public final PMTextView bottomListingDiscardMenuButtonText;

  /**
   * The Cancel listing discard menu button.
   */
  @NonNull
  public final RelativeLayout cancelListingDiscardMenuButton;

  /**
   * The Cancel listing discard menu button text.
   */
  @NonNull
  public final PMTextView cancelListingDiscardMenuButtonText;

  /**
   * The Container.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * The Top listing cancel menu button.
   */
  @NonNull
  public final RelativeLayout topListingCancelMenuButton;

  /**
   * The Top listing cancel menu button icon.
   */
  @NonNull
  public final ImageView topListingCancelMenuButtonIcon;

  /**
   * The Top listing cancel menu button text.
   */
  @NonNull
  public final PMTextView topListingCancelMenuButtonText;

  /**
   * Private; bind calls it only after all nine lookups returned a view.
   */
  private SaveDraftDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomListingDiscardMenuButton,
      @NonNull ImageView bottomListingDiscardMenuButtonIcon,
      @NonNull PMTextView bottomListingDiscardMenuButtonText,
      @NonNull RelativeLayout cancelListingDiscardMenuButton,
      @NonNull PMTextView cancelListingDiscardMenuButtonText, @NonNull LinearLayout container,
      @NonNull RelativeLayout topListingCancelMenuButton,
      @NonNull ImageView topListingCancelMenuButtonIcon,
      @NonNull PMTextView topListingCancelMenuButtonText) {
    this.rootView = rootView;
    this.bottomListingDiscardMenuButton = bottomListingDiscardMenuButton;
    this.bottomListingDiscardMenuButtonIcon = bottomListingDiscardMenuButtonIcon;
    this.bottomListingDiscardMenuButtonText = bottomListingDiscardMenuButtonText;
    this.cancelListingDiscardMenuButton = cancelListingDiscardMenuButton;
    this.cancelListingDiscardMenuButtonText = cancelListingDiscardMenuButtonText;
    this.container = container;
    this.topListingCancelMenuButton = topListingCancelMenuButton;
    this.topListingCancelMenuButtonIcon = topListingCancelMenuButtonIcon;
    this.topListingCancelMenuButtonText = topListingCancelMenuButtonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static SaveDraftDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveDraftDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, and attachToRoot false makes the call return
    // that root, which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.save_draft_dialog_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveDraftDialogFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // id is updated before each lookup so that, after a break, it names the view that was not
      // found; with several missing, the first in this order is the one reported.
      id = R.id.bottom_listing_discard_menu_button;
      // The assignment casts the found View to the declared type, so a view with the right id but
      // another class throws ClassCastException rather than the missing-view error.
      RelativeLayout bottomListingDiscardMenuButton = rootView.findViewById(id);
      if (bottomListingDiscardMenuButton == null) {
        break missingId;
      }

      id = R.id.bottom_listing_discard_menu_button_icon;
      ImageView bottomListingDiscardMenuButtonIcon = rootView.findViewById(id);
      if (bottomListingDiscardMenuButtonIcon == null) {
        break missingId;
      }

      id = R.id.bottom_listing_discard_menu_button_text;
      PMTextView bottomListingDiscardMenuButtonText = rootView.findViewById(id);
      if (bottomListingDiscardMenuButtonText == null) {
        break missingId;
      }

      id = R.id.cancel_listing_discard_menu_button;
      RelativeLayout cancelListingDiscardMenuButton = rootView.findViewById(id);
      if (cancelListingDiscardMenuButton == null) {
        break missingId;
      }

      id = R.id.cancel_listing_discard_menu_button_text;
      PMTextView cancelListingDiscardMenuButtonText = rootView.findViewById(id);
      if (cancelListingDiscardMenuButtonText == null) {
        break missingId;
      }

      id = R.id.container;
      // Looked up by id, unlike the root; findViewById also checks the root's own id, so container
      // may be the root itself or a descendant.
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.top_listing_cancel_menu_button;
      RelativeLayout topListingCancelMenuButton = rootView.findViewById(id);
      if (topListingCancelMenuButton == null) {
        break missingId;
      }

      id = R.id.top_listing_cancel_menu_button_icon;
      ImageView topListingCancelMenuButtonIcon = rootView.findViewById(id);
      if (topListingCancelMenuButtonIcon == null) {
        break missingId;
      }

      id = R.id.top_listing_cancel_menu_button_text;
      PMTextView topListingCancelMenuButtonText = rootView.findViewById(id);
      if (topListingCancelMenuButtonText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups succeeded, so a wrong root
      // type shows as ClassCastException rather than a missing-view error.
      return new SaveDraftDialogFragmentBinding((LinearLayout) rootView, bottomListingDiscardMenuButton,
          bottomListingDiscardMenuButtonIcon, bottomListingDiscardMenuButtonText,
          cancelListingDiscardMenuButton, cancelListingDiscardMenuButtonText, container,
          topListingCancelMenuButton, topListingCancelMenuButtonIcon, topListingCancelMenuButtonText);
    }
    // For example, a missing top icon gives "Missing required view with ID:
    // com.dravador.app:id/top_listing_cancel_menu_button_icon".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, so every public field of a returned
    // instance is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
