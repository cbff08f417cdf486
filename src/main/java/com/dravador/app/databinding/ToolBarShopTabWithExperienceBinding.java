/*
 * Binds tool_bar_shop_tab_with_experience, a RelativeLayout toolbar with a hamburger container,
 * its menu button and label, and a search launch view. Both inflate overloads end in bind, which
 * requires all four child views. It checks them in field order and stops at the first absent one.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.SearchLaunchView;

public final class ToolBarShopTabWithExperienceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout hamburger;

  @NonNull
  public final ImageButton hamburgerMenu;

  @NonNull
  public final TextView hamburgerText;

  @NonNull
  public final SearchLaunchView searchLaunchToolbar;

  private ToolBarShopTabWithExperienceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout hamburger, @NonNull ImageButton hamburgerMenu,
      @NonNull TextView hamburgerText, @NonNull SearchLaunchView searchLaunchToolbar) {
    this.rootView = rootView;
    this.hamburger = hamburger;
    this.hamburgerMenu = hamburgerMenu;
    this.hamburgerText = hamburgerText;
    this.searchLaunchToolbar = searchLaunchToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarShopTabWithExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarShopTabWithExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the toolbar root; the manual addView afterwards
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.tool_bar_shop_tab_with_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarShopTabWithExperienceBinding bind(@NonNull View rootView) {
    // Last id passed to a lookup. Each break directly follows a failed lookup, so it names the
    // missing view.
    int id;
    missingId: {
      id = R.id.hamburger;
      LinearLayout hamburger = ViewBindings.findChildViewById(rootView, id);
      if (hamburger == null) {
        break missingId;
      }

      // hamburger_menu is looked up from the root, not inside hamburger, so it is found wherever
      // it sits below the root.
      id = R.id.hamburger_menu;
      ImageButton hamburgerMenu = ViewBindings.findChildViewById(rootView, id);
      if (hamburgerMenu == null) {
        break missingId;
      }

      id = R.id.hamburger_text;
      TextView hamburgerText = ViewBindings.findChildViewById(rootView, id);
      if (hamburgerText == null) {
        break missingId;
      }

      id = R.id.search_launch_toolbar;
      SearchLaunchView searchLaunchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchLaunchToolbar == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout and throws ClassCastException otherwise.
      return new ToolBarShopTabWithExperienceBinding((RelativeLayout) rootView, hamburger,
          hamburgerMenu, hamburgerText, searchLaunchToolbar);
    }
    // For example, if hamburger and hamburger_menu are found but hamburger_text is absent, the
    // exception names hamburger_text and search_launch_toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
