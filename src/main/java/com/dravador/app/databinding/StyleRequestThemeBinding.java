/*
 * Binds the style_request_theme layout, whose root is a CardView, to its background view, image,
 * name text and selected-mark image. The cardView field holds the same object as the private root,
 * so getRoot and cardView give the same view. bind casts the root first, then looks up the four
 * children in order, and builds the instance once all are present.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class StyleRequestThemeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View checkedBg;

  @NonNull
  public final PMGlideImageView themeImg;

  @NonNull
  public final PMTextView themeName;

  @NonNull
  public final ImageView themeSelected;

  private StyleRequestThemeBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull View checkedBg, @NonNull PMGlideImageView themeImg, @NonNull PMTextView themeName,
      @NonNull ImageView themeSelected) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.checkedBg = checkedBg;
    this.themeImg = themeImg;
    this.themeName = themeName;
    this.themeSelected = themeSelected;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StyleRequestThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyleRequestThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.style_request_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyleRequestThemeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      // The card is the root itself rather than a found child, so it sets no id and cannot be
      // reported missing. A root that is not a CardView throws ClassCastException before any
      // lookup.
      CardView cardView = (CardView) rootView;

      id = R.id.checked_bg;
      // Typed only as View, so any view class under this id is accepted.
      View checkedBg = ViewBindings.findChildViewById(rootView, id);
      if (checkedBg == null) {
        break missingId;
      }

      id = R.id.theme_img;
      PMGlideImageView themeImg = ViewBindings.findChildViewById(rootView, id);
      if (themeImg == null) {
        break missingId;
      }

      id = R.id.theme_name;
      PMTextView themeName = ViewBindings.findChildViewById(rootView, id);
      if (themeName == null) {
        break missingId;
      }

      id = R.id.theme_selected;
      ImageView themeSelected = ViewBindings.findChildViewById(rootView, id);
      if (themeSelected == null) {
        break missingId;
      }

      // Casting again yields the same reference as cardView, so both fields point at one object.
      return new StyleRequestThemeBinding((CardView) rootView, cardView, checkedBg, themeImg,
          themeName, themeSelected);
    }
    // id still holds the lookup that failed. For example, it is theme_name when the first two
    // views were found and that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
