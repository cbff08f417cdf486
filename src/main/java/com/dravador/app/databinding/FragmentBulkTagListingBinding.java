/*
 * Binds the bulk tag listing layout, a ConstraintLayout root with an action button, its
 * FrameLayout container, a closet item filter widget and a RecyclerView of listings. It uses the
 * same action_button, button_container and filterWidget ids as the bulk action binding, and
 * differs in the list id, listings. The inflate overloads inflate fragment_bulk_tag_listing and
 * pass its root to bind, which checks the four ids in order and throws naming the first one
 * missing. The filter widget is exposed as a ClosetItemFilterWidgetBinding.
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

public final class FragmentBulkTagListingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final ClosetItemFilterWidgetBinding filterWidget;

  @NonNull
  public final RecyclerView listings;

  private FragmentBulkTagListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull FrameLayout buttonContainer,
      @NonNull ClosetItemFilterWidgetBinding filterWidget, @NonNull RecyclerView listings) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.buttonContainer = buttonContainer;
    this.filterWidget = filterWidget;
    this.listings = listings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBulkTagListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBulkTagListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added below, so parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_bulk_tag_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBulkTagListingBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.action_button;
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
      // Binding the include here means a view missing inside the filter layout fails before the
      // listings lookup runs.
      ClosetItemFilterWidgetBinding binding_filterWidget = ClosetItemFilterWidgetBinding.bind(filterWidget);

      id = R.id.listings;
      // Looked up under R.id.listings, unlike listing_summary_list in the bulk action layout.
      RecyclerView listings = ViewBindings.findChildViewById(rootView, id);
      if (listings == null) {
        break missingId;
      }

      // Reached only when all four views were found.
      return new FragmentBulkTagListingBinding((ConstraintLayout) rootView, actionButton,
          buttonContainer, binding_filterWidget, listings);
    }
    // For example, a layout without listings throws with that id's full resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
