/*
 * Binds the custom-bid bottom sheet, a ConstraintLayout holding a price entry field, step buttons
 * on either side, a price label with prefix, a listing title, a timer and a submit button, to
 * typed fields. inflate builds the layout and delegates to bind, and bind looks up all twelve
 * children in a fixed order. If any child is missing, bind throws and names it; otherwise it
 * builds one instance. The constructor is private, so every instance comes from bind with every
 * field non-null.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMToolbar;

public final class BottomSheetCustomBidBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the root to ConstraintLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText customPrice;

  @NonNull
  public final ImageButton decrement;

  /**
   * Guideline is a ConstraintLayout helper view, yet bind still requires it to be present, so
   * removing it from the layout makes every bind call throw.
   */
  @NonNull
  public final Guideline decrementGuideline;

  /**
   * Typed as ImageView while decrement is an ImageButton, so each layout element must match its
   * own field's type or the lookup's result fails its cast.
   */
  @NonNull
  public final ImageView increment;

  @NonNull
  public final Guideline incrementGuideline;

  @NonNull
  public final TextView listingTitle;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView pricePrefix;

  /**
   * Barrier is another layout helper that bind demands like any visible child; deleting or
   * renaming its ID in the layout breaks bind.
   */
  @NonNull
  public final Barrier rightElementsBarrier;

  @NonNull
  public final Button submitBid;

  @NonNull
  public final TextView timer;

  private BottomSheetCustomBidBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText customPrice, @NonNull ImageButton decrement,
      @NonNull Guideline decrementGuideline, @NonNull ImageView increment,
      @NonNull Guideline incrementGuideline, @NonNull TextView listingTitle,
      @NonNull PMToolbar pmToolBar, @NonNull TextView price, @NonNull TextView pricePrefix,
      @NonNull Barrier rightElementsBarrier, @NonNull Button submitBid, @NonNull TextView timer) {
    this.rootView = rootView;
    this.customPrice = customPrice;
    this.decrement = decrement;
    this.decrementGuideline = decrementGuideline;
    this.increment = increment;
    this.incrementGuideline = incrementGuideline;
    this.listingTitle = listingTitle;
    this.pmToolBar = pmToolBar;
    this.price = price;
    this.pricePrefix = pricePrefix;
    this.rightElementsBarrier = rightElementsBarrier;
    this.submitBid = submitBid;
    this.timer = timer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCustomBidBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant: the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCustomBidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so the inflater always gets false while the
    // parent, when given, still supplies layout params. attachToParent true needs a non-null
    // parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.bottom_sheet_custom_bid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCustomBidBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its ID in id first, so whichever null check breaks out leaves id
    // pointing at the missing view. For example, if custom_price, decrement and
    // decrement_guideline are found but increment is absent, id is R.id.increment at the throw.
    missingId: {
      id = R.id.custom_price;
      EditText customPrice = ViewBindings.findChildViewById(rootView, id);
      if (customPrice == null) {
        break missingId;
      }

      id = R.id.decrement;
      ImageButton decrement = ViewBindings.findChildViewById(rootView, id);
      if (decrement == null) {
        break missingId;
      }

      id = R.id.decrement_guideline;
      Guideline decrementGuideline = ViewBindings.findChildViewById(rootView, id);
      if (decrementGuideline == null) {
        break missingId;
      }

      id = R.id.increment;
      ImageView increment = ViewBindings.findChildViewById(rootView, id);
      if (increment == null) {
        break missingId;
      }

      id = R.id.increment_guideline;
      Guideline incrementGuideline = ViewBindings.findChildViewById(rootView, id);
      if (incrementGuideline == null) {
        break missingId;
      }

      id = R.id.listing_title;
      TextView listingTitle = ViewBindings.findChildViewById(rootView, id);
      if (listingTitle == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_prefix;
      TextView pricePrefix = ViewBindings.findChildViewById(rootView, id);
      if (pricePrefix == null) {
        break missingId;
      }

      id = R.id.right_elements_barrier;
      Barrier rightElementsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (rightElementsBarrier == null) {
        break missingId;
      }

      id = R.id.submit_bid;
      Button submitBid = ViewBindings.findChildViewById(rootView, id);
      if (submitBid == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; argument order must match the private
      // constructor's parameter list.
      return new BottomSheetCustomBidBinding((ConstraintLayout) rootView, customPrice, decrement,
          decrementGuideline, increment, incrementGuideline, listingTitle, pmToolBar, price,
          pricePrefix, rightElementsBarrier, submitBid, timer);
    }
    // Converts the recorded ID to its resource name so the exception text identifies the missing
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
