/*
 * Binds the net banking payment row: a ConstraintLayout root with a title, an image, a divider, a
 * more-banks text, two Barrier helpers and five bank entries. Each bank entry is an included
 * layout. bind finds its root view by ID and wraps it in a PaymentItemSingleNetBankingBinding, so
 * the field exposes the nested binding rather than the raw view. inflate builds the tree from
 * R.layout.payment_item_net_banking and passes it to bind, which returns only once every child and
 * nested binding is in place.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class PaymentItemNetBankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper whose position follows the edges of the views it
   * references. Here it is only required to be present.
   */
  @NonNull
  public final Barrier bandBarrier;

  /**
   * The bank fields hold nested bindings, so callers reach a bank's own views through bank1
   * through bank5. There are exactly five fixed slots, with no collection to iterate.
   */
  @NonNull
  public final PaymentItemSingleNetBankingBinding bank1;

  @NonNull
  public final PaymentItemSingleNetBankingBinding bank2;

  @NonNull
  public final PaymentItemSingleNetBankingBinding bank3;

  @NonNull
  public final PaymentItemSingleNetBankingBinding bank4;

  @NonNull
  public final PaymentItemSingleNetBankingBinding bank5;

  @NonNull
  public final View divider;

  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView moreBanks;

  @NonNull
  public final TextView title;

  private PaymentItemNetBankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bandBarrier, @NonNull PaymentItemSingleNetBankingBinding bank1,
      @NonNull PaymentItemSingleNetBankingBinding bank2,
      @NonNull PaymentItemSingleNetBankingBinding bank3,
      @NonNull PaymentItemSingleNetBankingBinding bank4,
      @NonNull PaymentItemSingleNetBankingBinding bank5, @NonNull View divider,
      @NonNull Barrier headerBarrier, @NonNull ImageView image, @NonNull TextView moreBanks,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bandBarrier = bandBarrier;
    this.bank1 = bank1;
    this.bank2 = bank2;
    this.bank3 = bank3;
    this.bank4 = bank4;
    this.bank5 = bank5;
    this.divider = divider;
    this.headerBarrier = headerBarrier;
    this.image = image;
    this.moreBanks = moreBanks;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentItemNetBankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentItemNetBankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater. With attachToParent true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.payment_item_net_banking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentItemNetBankingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.band_barrier;
      Barrier bandBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bandBarrier == null) {
        break missingId;
      }

      id = R.id.bank1;
      // This is looked up as a plain View because only the included root's ID belongs to this
      // layout. Its children are resolved by the nested bind call below.
      View bank1 = ViewBindings.findChildViewById(rootView, id);
      if (bank1 == null) {
        break missingId;
      }
      // The nested binding is built right after its root is found and before later IDs are
      // checked. No exception is caught here, so anything thrown by the nested bind reaches the
      // caller instead of this method's own message.
      PaymentItemSingleNetBankingBinding bank1Binding = PaymentItemSingleNetBankingBinding.bind(bank1);

      id = R.id.bank2;
      View bank2 = ViewBindings.findChildViewById(rootView, id);
      if (bank2 == null) {
        break missingId;
      }
      PaymentItemSingleNetBankingBinding bank2Binding = PaymentItemSingleNetBankingBinding.bind(bank2);

      id = R.id.bank3;
      View bank3 = ViewBindings.findChildViewById(rootView, id);
      if (bank3 == null) {
        break missingId;
      }
      PaymentItemSingleNetBankingBinding bank3Binding = PaymentItemSingleNetBankingBinding.bind(bank3);

      id = R.id.bank4;
      View bank4 = ViewBindings.findChildViewById(rootView, id);
      if (bank4 == null) {
        break missingId;
      }
      PaymentItemSingleNetBankingBinding bank4Binding = PaymentItemSingleNetBankingBinding.bind(bank4);

      id = R.id.bank5;
      View bank5 = ViewBindings.findChildViewById(rootView, id);
      if (bank5 == null) {
        break missingId;
      }
      PaymentItemSingleNetBankingBinding bank5Binding = PaymentItemSingleNetBankingBinding.bind(bank5);

      // divider is typed as a plain View, so a view of any class with this ID satisfies the
      // lookup.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header_barrier;
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.more_banks;
      TextView moreBanks = ViewBindings.findChildViewById(rootView, id);
      if (moreBanks == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The fields receive the nested bindings, not the raw bank views. The root must be a
      // ConstraintLayout or the cast throws.
      return new PaymentItemNetBankingBinding((ConstraintLayout) rootView, bandBarrier,
          bank1Binding, bank2Binding, bank3Binding, bank4Binding, bank5Binding, divider,
          headerBarrier, image, moreBanks, title);
    }
    // id holds the first ID whose view was absent, for example bank3 when bank1 and bank2 were
    // found. Its resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
