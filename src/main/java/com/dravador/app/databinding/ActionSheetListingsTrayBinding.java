/*
 * Gives typed access to fifteen views of the action_sheet_listings_tray layout, among them the
 * search bar pieces, the empty-state image and message, progressIndicator and the taggedListings
 * list. Either inflate, which passes its new root on to bind, or a direct bind on an existing root
 * produces an instance. bind looks every view up once, so later code reads fields instead of
 * searching the tree. An instance exists only when all fifteen lookups succeeded, which the
 * @NonNull marks on the fields rely on.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.BaseEditText;
import com.dravador.ui.customviews.PMToolbar;

public final class ActionSheetListingsTrayBinding implements ViewBinding {
  /**
   * The layout's root, kept private and reached only through getRoot, whose return type narrows
   * ViewBinding's View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView clearSearchIcon;

  @NonNull
  public final ImageView editTextSearchIcon;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final ProgressBar progressIndicator;

  /**
   * Shares the ConstraintLayout type with the root but comes from its own lookup of search_bar in
   * bind.
   */
  @NonNull
  public final ConstraintLayout searchBar;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Typed as BaseEditText, so the view found under search_text must be that class or a subclass,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final BaseEditText searchText;

  @NonNull
  public final RecyclerView taggedListings;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Only bind calls this private constructor, and it stores arguments without checks, so the
   * non-null guarantee rests on bind.
   */
  private ActionSheetListingsTrayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull ImageView clearSearchIcon,
      @NonNull ImageView editTextSearchIcon, @NonNull ImageView emptyImg,
      @NonNull TextView emptyMessage, @NonNull FrameLayout headerContainer,
      @NonNull PMToolbar pmToolBar, @NonNull ProgressBar progressIndicator,
      @NonNull ConstraintLayout searchBar, @NonNull ImageView searchIcon,
      @NonNull LinearLayout searchLayout, @NonNull BaseEditText searchText,
      @NonNull RecyclerView taggedListings, @NonNull TextView title,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.clearSearchIcon = clearSearchIcon;
    this.editTextSearchIcon = editTextSearchIcon;
    this.emptyImg = emptyImg;
    this.emptyMessage = emptyMessage;
    this.headerContainer = headerContainer;
    this.pmToolBar = pmToolBar;
    this.progressIndicator = progressIndicator;
    this.searchBar = searchBar;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
    this.searchText = searchText;
    this.taggedListings = taggedListings;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSheetListingsTrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSheetListingsTrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToParent false, so the returned view is the layout root
    // itself and adding it is done explicitly below.
    View root = inflater.inflate(R.layout.action_sheet_listings_tray, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; a null one fails here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSheetListingsTrayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, cancel first and title_layout last, and stop at the first
    // null, so only one id is reported even when several are missing. If search_icon and title
    // were both absent, the break happens at search_icon and only it is named.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.clear_search_icon;
      ImageView clearSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchIcon == null) {
        break missingId;
      }

      id = R.id.edit_text_search_icon;
      ImageView editTextSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearchIcon == null) {
        break missingId;
      }

      id = R.id.empty_img;
      ImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.header_container;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.search_bar;
      ConstraintLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_text;
      BaseEditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.tagged_listings;
      RecyclerView taggedListings = ViewBindings.findChildViewById(rootView, id);
      if (taggedListings == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views; the cast requires the layout root to
      // be a ConstraintLayout.
      return new ActionSheetListingsTrayBinding((ConstraintLayout) rootView, cancel,
          clearSearchIcon, editTextSearchIcon, emptyImg, emptyMessage, headerContainer, pmToolBar,
          progressIndicator, searchBar, searchIcon, searchLayout, searchText, taggedListings, title,
          titleLayout);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the message shows
    // a readable id such as one ending in id/search_icon rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
