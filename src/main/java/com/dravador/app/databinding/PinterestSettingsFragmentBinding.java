/*
 * Wraps the pinterest_settings_fragment layout: a LinearLayout root holding three included rows,
 * two bound as sharing-setting items and one as a bottom button row. bind finds the rows in the
 * order community_shares_layout, my_listing_shares_layout, unlink_account_pinterest_layout. Each
 * row is wrapped in its own nested binding right after it is found, before the next search begins.
 * The finished holder exposes only these nested bindings, not the raw row views.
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

public final class PinterestSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both share-row fields use the same binding type. They differ only in which row view each was
   * bound from: community_shares_layout or my_listing_shares_layout.
   */
  @NonNull
  public final SharingSettingItemBinding communitySharesLayout;

  @NonNull
  public final SharingSettingItemBinding myListingSharesLayout;

  @NonNull
  public final ButtonTableRowBottomBinding unlinkAccountPinterestLayout;

  private PinterestSettingsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SharingSettingItemBinding communitySharesLayout,
      @NonNull SharingSettingItemBinding myListingSharesLayout,
      @NonNull ButtonTableRowBottomBinding unlinkAccountPinterestLayout) {
    this.rootView = rootView;
    this.communitySharesLayout = communitySharesLayout;
    this.myListingSharesLayout = myListingSharesLayout;
    this.unlinkAccountPinterestLayout = unlinkAccountPinterestLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinterestSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinterestSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout params come from parent while the attaching stays with this
    // method; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pinterest_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinterestSettingsFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Breaks out with id set to whichever row ID was not found; the rows found before it are then
    // discarded.
    missingId: {
      id = R.id.community_shares_layout;
      View communitySharesLayout = ViewBindings.findChildViewById(rootView, id);
      if (communitySharesLayout == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup. Any exception it throws propagates out of
      // this method, and the later rows are never searched.
      SharingSettingItemBinding binding_communitySharesLayout = SharingSettingItemBinding.bind(communitySharesLayout);

      id = R.id.my_listing_shares_layout;
      View myListingSharesLayout = ViewBindings.findChildViewById(rootView, id);
      if (myListingSharesLayout == null) {
        break missingId;
      }
      SharingSettingItemBinding binding_myListingSharesLayout = SharingSettingItemBinding.bind(myListingSharesLayout);

      // Last required row, so its absence is reported only when both share rows are present.
      id = R.id.unlink_account_pinterest_layout;
      View unlinkAccountPinterestLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlinkAccountPinterestLayout == null) {
        break missingId;
      }
      ButtonTableRowBottomBinding binding_unlinkAccountPinterestLayout = ButtonTableRowBottomBinding.bind(unlinkAccountPinterestLayout);

      // The cast expects a LinearLayout root; another root type throws ClassCastException even
      // though every row was found.
      return new PinterestSettingsFragmentBinding((LinearLayout) rootView,
          binding_communitySharesLayout, binding_myListingSharesLayout,
          binding_unlinkAccountPinterestLayout);
    }
    // id still holds the ID of the row whose search failed. A failure inside a nested bind throws
    // from that call instead and never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
