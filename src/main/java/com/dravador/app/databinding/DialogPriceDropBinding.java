/*
 * Binds the layout R.layout.dialog_price_drop, a FrameLayout root holding thirteen child views: an
 * apply button, a cancel image, current and suggested price texts with their labels, two dividers,
 * a constraint barrier, fine print, info text and a toolbar. The static inflate overloads inflate
 * the layout and hand its root to bind. bind resolves the children in a fixed order and builds the
 * binding only when all of them are present. The resulting object only holds those references, and
 * getRoot gives back the root view.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMToolbar;

public final class DialogPriceDropBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PMButton applyButton;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView currentPrice;

  /**
   * This field is typed as plain View, so whatever widget carries current_price_divider satisfies
   * the lookup.
   */
  @NonNull
  public final View currentPriceDivider;

  @NonNull
  public final TextView currentPriceLabel;

  @NonNull
  public final TextView finePrint;

  @NonNull
  public final TextView info;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final TextView suggestedPrice;

  /**
   * A ConstraintLayout Barrier is itself a View, which is why it is found and stored like the
   * visible children.
   */
  @NonNull
  public final Barrier suggestedPriceBarrier;

  @NonNull
  public final TextView suggestedPriceLabel;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleDivider;

  private DialogPriceDropBinding(@NonNull FrameLayout rootView, @NonNull PMButton applyButton,
      @NonNull ImageView cancel, @NonNull TextView currentPrice, @NonNull View currentPriceDivider,
      @NonNull TextView currentPriceLabel, @NonNull TextView finePrint, @NonNull TextView info,
      @NonNull PMToolbar pmToolBar, @NonNull TextView suggestedPrice,
      @NonNull Barrier suggestedPriceBarrier, @NonNull TextView suggestedPriceLabel,
      @NonNull TextView title, @NonNull View titleDivider) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.cancel = cancel;
    this.currentPrice = currentPrice;
    this.currentPriceDivider = currentPriceDivider;
    this.currentPriceLabel = currentPriceLabel;
    this.finePrint = finePrint;
    this.info = info;
    this.pmToolBar = pmToolBar;
    this.suggestedPrice = suggestedPrice;
    this.suggestedPriceBarrier = suggestedPriceBarrier;
    this.suggestedPriceLabel = suggestedPriceLabel;
    this.title = title;
    this.titleDivider = titleDivider;
  }

  /**
   * The covariant return type lets callers use FrameLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater does not turn the root's layout_ attributes into layout
   * params. The view then gets the default params of whatever container later adds it.
   */
  @NonNull
  public static DialogPriceDropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPriceDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false still lets the inflater build layout params that
    // fit that parent from the root's XML attributes.
    View root = inflater.inflate(R.layout.dialog_price_drop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPriceDropBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order listed. findChildViewById searches only the descendants of rootView
    // and returns the first match in child order. If rootView is not a ViewGroup, the first lookup
    // already returns null and the applyButton identifier is the one reported.
    missingId: {
      id = R.id.applyButton;
      // findChildViewById is generic, so a view of another type at this identifier fails with
      // ClassCastException at the assignment instead of taking the missing-view path.
      PMButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.current_price;
      TextView currentPrice = ViewBindings.findChildViewById(rootView, id);
      if (currentPrice == null) {
        break missingId;
      }

      id = R.id.current_price_divider;
      View currentPriceDivider = ViewBindings.findChildViewById(rootView, id);
      if (currentPriceDivider == null) {
        break missingId;
      }

      id = R.id.current_price_label;
      TextView currentPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentPriceLabel == null) {
        break missingId;
      }

      id = R.id.finePrint;
      TextView finePrint = ViewBindings.findChildViewById(rootView, id);
      if (finePrint == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.suggested_price;
      TextView suggestedPrice = ViewBindings.findChildViewById(rootView, id);
      if (suggestedPrice == null) {
        break missingId;
      }

      id = R.id.suggested_price_barrier;
      Barrier suggestedPriceBarrier = ViewBindings.findChildViewById(rootView, id);
      if (suggestedPriceBarrier == null) {
        break missingId;
      }

      id = R.id.suggested_price_label;
      TextView suggestedPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (suggestedPriceLabel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is handed a root that is not a FrameLayout,
      // even though every child was found.
      return new DialogPriceDropBinding((FrameLayout) rootView, applyButton, cancel, currentPrice,
          currentPriceDivider, currentPriceLabel, finePrint, info, pmToolBar, suggestedPrice,
          suggestedPriceBarrier, suggestedPriceLabel, title, titleDivider);
    }
    // Reached only through a break. getResourceName turns the failing identifier into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
