/*
 * Binds the layout R.layout.dialog_quantity_entry, whose root is a LinearLayout, to its children:
 * a title, a size text, two PMEditTextClear fields for item_sku and quantity, a learn-more
 * PMTextView, an OK button, a bottom hint and a toolbar. inflate produces the root and delegates
 * to bind. bind resolves each identifier in turn and either returns a fully populated binding or
 * throws an exception naming the first identifier it could not find.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMEditTextClear;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.PMToolbar;

public final class DialogQuantityEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomHint;

  /**
   * itemSku and quantity share the PMEditTextClear type but are looked up by distinct identifiers.
   * Swapping their ids in the layout would therefore swap the fields without any error.
   */
  @NonNull
  public final PMEditTextClear itemSku;

  @NonNull
  public final PMTextView itemSkuLearnMore;

  @NonNull
  public final PMButton ok;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final PMEditTextClear quantity;

  @NonNull
  public final TextView size;

  @NonNull
  public final PMTextView title;

  /**
   * bind has already checked every argument for null; the constructor only stores them.
   */
  private DialogQuantityEntryBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomHint,
      @NonNull PMEditTextClear itemSku, @NonNull PMTextView itemSkuLearnMore,
      @NonNull PMButton ok, @NonNull PMToolbar pmToolBar, @NonNull PMEditTextClear quantity,
      @NonNull TextView size, @NonNull PMTextView title) {
    this.rootView = rootView;
    this.bottomHint = bottomHint;
    this.itemSku = itemSku;
    this.itemSkuLearnMore = itemSkuLearnMore;
    this.ok = ok;
    this.pmToolBar = pmToolBar;
    this.quantity = quantity;
    this.size = size;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuantityEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuantityEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached, and attaching happens only through the explicit addView below,
    // so the returned binding always wraps the layout root itself.
    View root = inflater.inflate(R.layout.dialog_quantity_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuantityEntryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break leaves the block with id set to the lookup that just failed. For example, with
    // bottom_hint, item_sku and item_sku_learn_more present but ok absent, control breaks at the
    // fourth check and the exception names ok.
    missingId: {
      id = R.id.bottom_hint;
      TextView bottomHint = ViewBindings.findChildViewById(rootView, id);
      if (bottomHint == null) {
        break missingId;
      }

      id = R.id.item_sku;
      PMEditTextClear itemSku = ViewBindings.findChildViewById(rootView, id);
      if (itemSku == null) {
        break missingId;
      }

      id = R.id.item_sku_learn_more;
      PMTextView itemSkuLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (itemSkuLearnMore == null) {
        break missingId;
      }

      id = R.id.ok;
      PMButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.quantity;
      PMEditTextClear quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.title;
      PMTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to LinearLayout matches the declared root type. A root of another class passes
      // every lookup and then fails here with ClassCastException.
      return new DialogQuantityEntryBinding((LinearLayout) rootView, bottomHint, itemSku,
          itemSkuLearnMore, ok, pmToolBar, quantity, size, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
