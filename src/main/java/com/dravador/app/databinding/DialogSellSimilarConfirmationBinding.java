/*
 * Binds the layout R.layout.dialog_sell_similar_confirmation, a FrameLayout root containing an
 * image, a list-now button, a not-now text view, a header, body text and a toolbar. The two
 * inflate overloads create that root and pass it to bind. bind checks all six children before
 * constructing anything, so either a fully populated binding is returned or an exception is
 * thrown. Callers then reach the views through the public final fields and the root through
 * getRoot.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMToolbar;

public final class DialogSellSimilarConfirmationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgEcoEarth;

  @NonNull
  public final Button listNowButton;

  /**
   * This field is declared as TextView, so the layout may place a TextView or any subclass of it,
   * Button included, at not_now_button.
   */
  @NonNull
  public final TextView notNowButton;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final TextView sellSimilarConfirmationHeader;

  @NonNull
  public final TextView sellSimilarConfirmationText;

  private DialogSellSimilarConfirmationBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgEcoEarth, @NonNull Button listNowButton,
      @NonNull TextView notNowButton, @NonNull PMToolbar pmToolBar,
      @NonNull TextView sellSimilarConfirmationHeader,
      @NonNull TextView sellSimilarConfirmationText) {
    this.rootView = rootView;
    this.imgEcoEarth = imgEcoEarth;
    this.listNowButton = listNowButton;
    this.notNowButton = notNowButton;
    this.pmToolBar = pmToolBar;
    this.sellSimilarConfirmationHeader = sellSimilarConfirmationHeader;
    this.sellSimilarConfirmationText = sellSimilarConfirmationText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This overload is the same as inflate(inflater, null, false): the view is detached, and there
   * is no parent to resolve the root's layout params against.
   */
  @NonNull
  public static DialogSellSimilarConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSellSimilarConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sell_similar_confirmation, parent, false);
    // Adding after inflation keeps root as the layout's own root. The caller must pass a non-null
    // parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSellSimilarConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block replaces a chain of nested ifs: each failed lookup jumps past the return
    // to the throw below. For example, a layout that lacks pmToolBar gets through three lookups
    // and then exits with id equal to R.id.pmToolBar.
    missingId: {
      id = R.id.img_eco_earth;
      ImageView imgEcoEarth = ViewBindings.findChildViewById(rootView, id);
      if (imgEcoEarth == null) {
        break missingId;
      }

      id = R.id.list_now_button;
      Button listNowButton = ViewBindings.findChildViewById(rootView, id);
      if (listNowButton == null) {
        break missingId;
      }

      id = R.id.not_now_button;
      TextView notNowButton = ViewBindings.findChildViewById(rootView, id);
      if (notNowButton == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.sell_similar_confirmation_header;
      TextView sellSimilarConfirmationHeader = ViewBindings.findChildViewById(rootView, id);
      if (sellSimilarConfirmationHeader == null) {
        break missingId;
      }

      id = R.id.sell_similar_confirmation_text;
      TextView sellSimilarConfirmationText = ViewBindings.findChildViewById(rootView, id);
      if (sellSimilarConfirmationText == null) {
        break missingId;
      }

      return new DialogSellSimilarConfirmationBinding((FrameLayout) rootView, imgEcoEarth,
          listNowButton, notNowButton, pmToolBar, sellSimilarConfirmationHeader,
          sellSimilarConfirmationText);
    }
    // The local String can reuse the name missingId because statement labels and variables live in
    // separate namespaces in Java.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
