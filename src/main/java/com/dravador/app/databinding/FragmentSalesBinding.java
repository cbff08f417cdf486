/*
 * Binds the sales layout: the orders list, a pull-to-refresh wrapper, a search launcher and its
 * container, a filter icon with its count text, an action button, a select-all row of container,
 * checkbox and text, and an empty-state message and image. All thirteen views become public final
 * fields on a LinearLayout root. Both inflate methods end in bind, the only path to the private
 * constructor. bind resolves each id in the order shown and throws on the first missing one, so a
 * returned binding never carries a null field.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMSwipeRefreshLayout;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.SearchLaunchView;

public final class FragmentSalesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final ImageView emptyOrdersImage;

  /**
   * Typed as PMTextView, so the lookup result is cast to it in bind; a different view type at
   * filter_count would throw ClassCastException there rather than failing the null check.
   */
  @NonNull
  public final PMTextView filterCount;

  @NonNull
  public final FrameLayout filterIcon;

  @NonNull
  public final RecyclerView ordersRv;

  @NonNull
  public final PMSwipeRefreshLayout pullToRefresh;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final SearchLaunchView searchLaunchView;

  @NonNull
  public final CheckBox selectAllCheckbox;

  @NonNull
  public final LinearLayout selectAllContainer;

  @NonNull
  public final TextView selectAllText;

  /**
   * Private; the only caller is bind, once every one of the thirteen lookups has returned a view.
   */
  private FragmentSalesBinding(@NonNull LinearLayout rootView, @NonNull Button actionBtn,
      @NonNull View divider, @NonNull TextView emptyMessage, @NonNull ImageView emptyOrdersImage,
      @NonNull PMTextView filterCount, @NonNull FrameLayout filterIcon,
      @NonNull RecyclerView ordersRv, @NonNull PMSwipeRefreshLayout pullToRefresh,
      @NonNull LinearLayout searchContainer, @NonNull SearchLaunchView searchLaunchView,
      @NonNull CheckBox selectAllCheckbox, @NonNull LinearLayout selectAllContainer,
      @NonNull TextView selectAllText) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.divider = divider;
    this.emptyMessage = emptyMessage;
    this.emptyOrdersImage = emptyOrdersImage;
    this.filterCount = filterCount;
    this.filterIcon = filterIcon;
    this.ordersRv = ordersRv;
    this.pullToRefresh = pullToRefresh;
    this.searchContainer = searchContainer;
    this.searchLaunchView = searchLaunchView;
    this.selectAllCheckbox = selectAllCheckbox;
    this.selectAllContainer = selectAllContainer;
    this.selectAllText = selectAllText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater stays false so it returns the layout root, not the
    // parent; the parent only lends layout params.
    View root = inflater.inflate(R.layout.fragment_sales, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSalesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // action_btn is checked first, so a layout missing several views, for example action_btn and
      // orders_rv, reports action_btn and never reaches the later lookups.
      id = R.id.action_btn;
      Button actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.empty_orders_image;
      ImageView emptyOrdersImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyOrdersImage == null) {
        break missingId;
      }

      id = R.id.filter_count;
      PMTextView filterCount = ViewBindings.findChildViewById(rootView, id);
      if (filterCount == null) {
        break missingId;
      }

      id = R.id.filter_icon;
      FrameLayout filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.orders_rv;
      RecyclerView ordersRv = ViewBindings.findChildViewById(rootView, id);
      if (ordersRv == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh;
      PMSwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.search_container;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_launch_view;
      SearchLaunchView searchLaunchView = ViewBindings.findChildViewById(rootView, id);
      if (searchLaunchView == null) {
        break missingId;
      }

      // bind checks only that each view exists, not whether it is visible, so the select-all
      // checkbox, container and text must all be in the layout even where the row is hidden.
      id = R.id.select_all_checkbox;
      CheckBox selectAllCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckbox == null) {
        break missingId;
      }

      id = R.id.select_all_container;
      LinearLayout selectAllContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectAllContainer == null) {
        break missingId;
      }

      id = R.id.select_all_text;
      TextView selectAllText = ViewBindings.findChildViewById(rootView, id);
      if (selectAllText == null) {
        break missingId;
      }

      // Throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new FragmentSalesBinding((LinearLayout) rootView, actionBtn, divider, emptyMessage,
          emptyOrdersImage, filterCount, filterIcon, ordersRv, pullToRefresh, searchContainer,
          searchLaunchView, selectAllCheckbox, selectAllContainer, selectAllText);
    }
    // Reached only via a break; getResourceName gives the full package:type/entry name of
    // whichever id was assigned last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
