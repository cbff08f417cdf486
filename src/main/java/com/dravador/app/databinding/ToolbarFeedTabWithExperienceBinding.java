/*
 * Binds the toolbar_feed_tab_with_experience layout, a RelativeLayout root that holds seven child
 * views found by id. inflate builds the layout detached, attaches it to a parent only on request,
 * and passes it to bind. bind first exposes the root again as actionbarFeedExperienceTab, then
 * resolves the children in a fixed order, stopping at the first missing one and throwing with its
 * resource name. Every view is reached through public final fields set once in the private
 * constructor, so a binding is only ever created fully populated.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.SearchLaunchView;

public final class ToolbarFeedTabWithExperienceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root. bind assigns it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout actionbarFeedExperienceTab;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final ImageButton findPeopleButton;

  @NonNull
  public final LinearLayout hamburger;

  @NonNull
  public final ImageView hamburgerMenu;

  @NonNull
  public final TextView hamburgerText;

  @NonNull
  public final ImageButton likesButton;

  @NonNull
  public final SearchLaunchView searchWidget;

  private ToolbarFeedTabWithExperienceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionbarFeedExperienceTab,
      @NonNull LinearLayout buttonsContainer, @NonNull ImageButton findPeopleButton,
      @NonNull LinearLayout hamburger, @NonNull ImageView hamburgerMenu,
      @NonNull TextView hamburgerText, @NonNull ImageButton likesButton,
      @NonNull SearchLaunchView searchWidget) {
    this.rootView = rootView;
    this.actionbarFeedExperienceTab = actionbarFeedExperienceTab;
    this.buttonsContainer = buttonsContainer;
    this.findPeopleButton = findPeopleButton;
    this.hamburger = hamburger;
    this.hamburgerMenu = hamburgerMenu;
    this.hamburgerText = hamburgerText;
    this.likesButton = likesButton;
    this.searchWidget = searchWidget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarFeedTabWithExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarFeedTabWithExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the RelativeLayout itself, which bind's casts depend on.
    // Attaching afterwards requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_feed_tab_with_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarFeedTabWithExperienceBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource reported in the exception.
    int id;
    missingId: {
      // No lookup is done for this field, so it can never trigger the missing-view exception. A
      // root that is not a RelativeLayout fails here with ClassCastException before any id is
      // checked.
      RelativeLayout actionbarFeedExperienceTab = (RelativeLayout) rootView;

      // Each lookup stores its id first, so a break reports the right resource. If
      // buttons_container exists but findPeopleButton does not, the block exits at the second
      // check with id equal to R.id.findPeopleButton.
      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.findPeopleButton;
      ImageButton findPeopleButton = ViewBindings.findChildViewById(rootView, id);
      if (findPeopleButton == null) {
        break missingId;
      }

      id = R.id.hamburger;
      LinearLayout hamburger = ViewBindings.findChildViewById(rootView, id);
      if (hamburger == null) {
        break missingId;
      }

      id = R.id.hamburger_menu;
      ImageView hamburgerMenu = ViewBindings.findChildViewById(rootView, id);
      if (hamburgerMenu == null) {
        break missingId;
      }

      id = R.id.hamburger_text;
      TextView hamburgerText = ViewBindings.findChildViewById(rootView, id);
      if (hamburgerText == null) {
        break missingId;
      }

      id = R.id.likes_button;
      ImageButton likesButton = ViewBindings.findChildViewById(rootView, id);
      if (likesButton == null) {
        break missingId;
      }

      // search_widget is the last child checked, so it is named only when all five earlier lookups
      // have succeeded.
      id = R.id.search_widget;
      SearchLaunchView searchWidget = ViewBindings.findChildViewById(rootView, id);
      if (searchWidget == null) {
        break missingId;
      }

      return new ToolbarFeedTabWithExperienceBinding((RelativeLayout) rootView,
          actionbarFeedExperienceTab, buttonsContainer, findPeopleButton, hamburger,
          hamburgerMenu, hamburgerText, likesButton, searchWidget);
    }
    // Reached only through a break. getResourceName turns the stored int id into its
    // package:type/entry name, so the message identifies which layout child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
