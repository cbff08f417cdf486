/*
 * Binds the search launcher layout, a LinearLayout root holding two image views and a text label,
 * and exposes each as a non-null public field. The inflate overloads build the view tree and hand
 * it to bind, which looks the children up by id in a fixed order. The first lookup that returns
 * null stops the search and raises an exception naming that id, so a binding is never returned
 * with a missing view.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

/**
 * A view binding for {@link android.widget.LinearLayout} instance.
 */
@Keep
public final class SearchLauncherLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final TextView label;

  /**
   * Not a child view: bind assigns the root itself here, so this and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout searchButton;

  @NonNull
  public final ImageView searchIcon;

  private SearchLauncherLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageSearch, @NonNull TextView label,
      @NonNull LinearLayout searchButton, @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.imageSearch = imageSearch;
    this.label = label;
    this.searchButton = searchButton;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLauncherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLauncherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true, addView below attaches the
    // root, and a null parent then fails there.
    View root = inflater.inflate(R.layout.search_launcher_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLauncherLayoutBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up, so when a break leaves the block it still names the
    // view that was not found, for example R.id.label if the image was found but the label was
    // not.
    int id;
    missingId: {
      id = R.id.image_search;
      ImageView imageSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so it cannot trigger the missing-id
      // path; a root that is not a LinearLayout throws ClassCastException instead.
      LinearLayout searchButton = (LinearLayout) rootView;

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      return new SearchLauncherLayoutBinding((LinearLayout) rootView, imageSearch, label,
          searchButton, searchIcon);
    }
    // Reached only through a break; getResourceName turns the integer id into its readable
    // resource name so the exception message identifies the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
