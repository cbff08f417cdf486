/*
 * Gives typed access to the views of one country row in the country_item layout: a checkmark, an
 * icon, a title and the LinearLayout root. The inflate overloads build the tree and pass its root
 * to bind, or bind wraps a row that is already inflated. bind resolves three children by id and
 * reuses the root as the row layout. It throws if any child is missing, so the fields are never
 * null.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;

public final class CountryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView countryCheckmark;

  @NonNull
  public final PMGlideImageView countryIcon;

  /**
   * The same object as the root view; bind takes it from the cast root, not from a child lookup.
   */
  @NonNull
  public final LinearLayout countryListItemLayout;

  @NonNull
  public final TextView countryTitle;

  private CountryItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView countryCheckmark,
      @NonNull PMGlideImageView countryIcon, @NonNull LinearLayout countryListItemLayout,
      @NonNull TextView countryTitle) {
    this.rootView = rootView;
    this.countryCheckmark = countryCheckmark;
    this.countryIcon = countryIcon;
    this.countryListItemLayout = countryListItemLayout;
    this.countryTitle = countryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create the root's layout parameters; a true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.country_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id first, so if country_icon is missing, id holds R.id.country_icon
    // and country_title is never searched.
    missingId: {
      id = R.id.country_checkmark;
      ImageView countryCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (countryCheckmark == null) {
        break missingId;
      }

      id = R.id.country_icon;
      PMGlideImageView countryIcon = ViewBindings.findChildViewById(rootView, id);
      if (countryIcon == null) {
        break missingId;
      }

      // The cast comes after the checkmark and icon lookups, so a root that is not a LinearLayout
      // throws ClassCastException before country_title is checked.
      LinearLayout countryListItemLayout = (LinearLayout) rootView;

      id = R.id.country_title;
      TextView countryTitle = ViewBindings.findChildViewById(rootView, id);
      if (countryTitle == null) {
        break missingId;
      }

      return new CountryItemBinding((LinearLayout) rootView, countryCheckmark, countryIcon,
          countryListItemLayout, countryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
