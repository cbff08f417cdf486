/*
 * Holds typed references to the views of the item_net_banking layout, including five bank entries
 * that are each held as an ItemSingleNetBankingBinding. bind looks up each child id under the root
 * in order. For the five bank container ids, it finds the container as a plain View and passes it
 * straight to ItemSingleNetBankingBinding.bind, storing that nested binding instead of the view.
 * Any missing id stops the lookups and raises an exception naming it. The root must be a
 * RelativeLayout, which bind casts to and getRoot returns.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class ItemNetBankingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding built from the view found at bank1_container, rather than the view itself;
   * the same holds for the four fields below, each built from its own container id.
   */
  @NonNull
  public final ItemSingleNetBankingBinding bank1Container;

  @NonNull
  public final ItemSingleNetBankingBinding bank2Container;

  @NonNull
  public final ItemSingleNetBankingBinding bank3Container;

  @NonNull
  public final ItemSingleNetBankingBinding bank4Container;

  @NonNull
  public final ItemSingleNetBankingBinding bank5Container;

  @NonNull
  public final LinearLayout bankContainer;

  @NonNull
  public final TextView cardTitle;

  /**
   * Typed as plain View, so any view class is accepted at the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout moreBanksContainer;

  /**
   * Private, and called only from bind after all ten lookups succeeded and the five nested
   * bindings were built.
   */
  private ItemNetBankingBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemSingleNetBankingBinding bank1Container,
      @NonNull ItemSingleNetBankingBinding bank2Container,
      @NonNull ItemSingleNetBankingBinding bank3Container,
      @NonNull ItemSingleNetBankingBinding bank4Container,
      @NonNull ItemSingleNetBankingBinding bank5Container, @NonNull LinearLayout bankContainer,
      @NonNull TextView cardTitle, @NonNull View divider, @NonNull ImageView image,
      @NonNull LinearLayout moreBanksContainer) {
    this.rootView = rootView;
    this.bank1Container = bank1Container;
    this.bank2Container = bank2Container;
    this.bank3Container = bank3Container;
    this.bank4Container = bank4Container;
    this.bank5Container = bank5Container;
    this.bankContainer = bankContainer;
    this.cardTitle = cardTitle;
    this.divider = divider;
    this.image = image;
    this.moreBanksContainer = moreBanksContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, so the caller must add getRoot to a container.
   */
  @NonNull
  public static ItemNetBankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ItemNetBankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's RelativeLayout root, which
    // bind casts; attaching happens only through addView below.
    View root = inflater.inflate(R.layout.item_net_banking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a failure here leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemNetBankingBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the exception.
    int id;
    // Each bank container is bound as soon as it is found, before the next id is tried. For
    // example, with bank3_container missing, bank1 and bank2 are found and passed to
    // ItemSingleNetBankingBinding.bind, then id is R.id.bank3_container when the block is left,
    // and no later ids are tried.
    missingId: {
      id = R.id.bank1_container;
      View bank1Container = ViewBindings.findChildViewById(rootView, id);
      if (bank1Container == null) {
        break missingId;
      }
      // Only the container view is passed on; the views inside each entry are reached through the
      // nested binding, not through fields of this class.
      ItemSingleNetBankingBinding binding_bank1Container = ItemSingleNetBankingBinding.bind(bank1Container);

      id = R.id.bank2_container;
      View bank2Container = ViewBindings.findChildViewById(rootView, id);
      if (bank2Container == null) {
        break missingId;
      }
      ItemSingleNetBankingBinding binding_bank2Container = ItemSingleNetBankingBinding.bind(bank2Container);

      id = R.id.bank3_container;
      View bank3Container = ViewBindings.findChildViewById(rootView, id);
      if (bank3Container == null) {
        break missingId;
      }
      ItemSingleNetBankingBinding binding_bank3Container = ItemSingleNetBankingBinding.bind(bank3Container);

      id = R.id.bank4_container;
      View bank4Container = ViewBindings.findChildViewById(rootView, id);
      if (bank4Container == null) {
        break missingId;
      }
      ItemSingleNetBankingBinding binding_bank4Container = ItemSingleNetBankingBinding.bind(bank4Container);

      id = R.id.bank5_container;
      View bank5Container = ViewBindings.findChildViewById(rootView, id);
      if (bank5Container == null) {
        break missingId;
      }
      ItemSingleNetBankingBinding binding_bank5Container = ItemSingleNetBankingBinding.bind(bank5Container);

      id = R.id.bank_container;
      LinearLayout bankContainer = ViewBindings.findChildViewById(rootView, id);
      if (bankContainer == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.more_banks_container;
      LinearLayout moreBanksContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreBanksContainer == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout, or it throws ClassCastException.
      return new ItemNetBankingBinding((RelativeLayout) rootView, binding_bank1Container,
          binding_bank2Container, binding_bank3Container, binding_bank4Container,
          binding_bank5Container, bankContainer, cardTitle, divider, image, moreBanksContainer);
    }
    // id still holds the lookup that returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
