/*
 * Holds typed references to the nine child views of the market_drawer_list layout. Among them are
 * a header, a cancel image, a flag image, a progress bar, the market list, and an error layout
 * with its text and a tryAgain button. Each inflate overload produces the layout root, adds it to
 * a parent if asked, then delegates to bind. bind resolves every child by id and throws on the
 * first absent one, so the constructor only ever receives non-null views. The fields are final, so
 * a binding stays tied to the views of the root it was built from.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMRecyclerView;
import com.dravador.ui.customviews.PMTextView;

public final class MarketDrawerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final PMTextView errorText;

  @NonNull
  public final PMTextView expDrawerDomainBackupView;

  @NonNull
  public final PMGlideImageView expDrawerDomainFlagIcon;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ProgressBar loadingMarketList;

  @NonNull
  public final PMRecyclerView marketList;

  @NonNull
  public final PMButton tryAgain;

  /**
   * Private. bind is the only caller, and it passes the root cast to LinearLayout together with
   * views it has already null-checked.
   */
  private MarketDrawerListBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelButton,
      @NonNull LinearLayout errorLayout, @NonNull PMTextView errorText,
      @NonNull PMTextView expDrawerDomainBackupView,
      @NonNull PMGlideImageView expDrawerDomainFlagIcon, @NonNull RelativeLayout header,
      @NonNull ProgressBar loadingMarketList, @NonNull PMRecyclerView marketList,
      @NonNull PMButton tryAgain) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.errorLayout = errorLayout;
    this.errorText = errorText;
    this.expDrawerDomainBackupView = expDrawerDomainBackupView;
    this.expDrawerDomainFlagIcon = expDrawerDomainFlagIcon;
    this.header = header;
    this.loadingMarketList = loadingMarketList;
    this.marketList = marketList;
    this.tryAgain = tryAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDrawerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root carries no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDrawerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the return value the layout's own root, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.market_drawer_list, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation. A null parent with attachToParent true throws
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDrawerListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Nine lookups run in the order of the fields. The first null breaks out with id naming it, so
    // a layout missing both error_text and try_again reports only error_text.
    missingId: {
      id = R.id.cancel_button;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_text;
      PMTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.exp_drawer_domain_backup_view;
      PMTextView expDrawerDomainBackupView = ViewBindings.findChildViewById(rootView, id);
      if (expDrawerDomainBackupView == null) {
        break missingId;
      }

      id = R.id.exp_drawer_domain_flag_icon;
      PMGlideImageView expDrawerDomainFlagIcon = ViewBindings.findChildViewById(rootView, id);
      if (expDrawerDomainFlagIcon == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loading_market_list;
      ProgressBar loadingMarketList = ViewBindings.findChildViewById(rootView, id);
      if (loadingMarketList == null) {
        break missingId;
      }

      id = R.id.marketList;
      PMRecyclerView marketList = ViewBindings.findChildViewById(rootView, id);
      if (marketList == null) {
        break missingId;
      }

      id = R.id.try_again;
      PMButton tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast still fails with a
      // ClassCastException if the root is not a LinearLayout.
      return new MarketDrawerListBinding((LinearLayout) rootView, cancelButton, errorLayout,
          errorText, expDrawerDomainBackupView, expDrawerDomainFlagIcon, header, loadingMarketList,
          marketList, tryAgain);
    }
    // getResourceName expands the numeric id into its full resource name, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
