/*
 * Binds the bulk action layout, a ConstraintLayout root with an action button, the FrameLayout
 * around it, a closet item filter widget and a listing summary RecyclerView. The inflate overloads
 * inflate fragment_bulk_action and hand the root to bind. bind looks up the four ids in order,
 * wrapping the filter widget view in ClosetItemFilterWidgetBinding, and throws a
 * NullPointerException naming the first id it cannot find. Callers reach the filter's inner views
 * through the filterWidget binding rather than through this class.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import android.widget.TextView;

public final class FragmentBulkActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final ClosetItemFilterWidgetBinding filterWidget;

  @NonNull
  public final RecyclerView listingSummaryList;

  @NonNull
  public final TextView noListingsText;

  @NonNull
  public final TextView poshPartyText;

  private FragmentBulkActionBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull FrameLayout buttonContainer, @NonNull ClosetItemFilterWidgetBinding filterWidget,
      @NonNull RecyclerView listingSummaryList,
      @NonNull TextView noListingsText,
      @NonNull TextView poshPartyText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.buttonContainer = buttonContainer;
    this.filterWidget = filterWidget;
    this.listingSummaryList = listingSummaryList;
    this.noListingsText = noListingsText;
    this.poshPartyText = poshPartyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBulkActionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller owns placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBulkActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by hand below, so attachToParent true needs a non-null parent or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_bulk_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBulkActionBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.action_button;
      // Searched from the root, so the button is found inside buttonContainer too.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.button_container;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.filterWidget;
      View filterWidget = ViewBindings.findChildViewById(rootView, id);
      if (filterWidget == null) {
        break missingId;
      }
      // The nested bind runs straight after the lookup; a view missing inside the filter layout
      // throws from there before listing_summary_list is checked.
      ClosetItemFilterWidgetBinding binding_filterWidget = ClosetItemFilterWidgetBinding.bind(filterWidget);

      id = R.id.listing_summary_list;
      RecyclerView listingSummaryList = ViewBindings.findChildViewById(rootView, id);
      if (listingSummaryList == null) {
        break missingId;
      }

      id = R.id.no_listings_text;
      TextView noListingsText = ViewBindings.findChildViewById(rootView, id);
      if (noListingsText == null) {
        break missingId;
      }

      id = R.id.posh_party_text;
      TextView poshPartyText = ViewBindings.findChildViewById(rootView, id);
      if (poshPartyText == null) {
        break missingId;
      }

      // Builds the binding only after all four lookups succeed.
      return new FragmentBulkActionBinding((ConstraintLayout) rootView, actionButton, buttonContainer,
          binding_filterWidget, listingSummaryList, noListingsText, poshPartyText);
    }
    // id holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
