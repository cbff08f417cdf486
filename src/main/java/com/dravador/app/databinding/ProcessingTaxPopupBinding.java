/*
 * Binds a popup whose FrameLayout root holds a title, an ok MaterialButton and three included
 * price rows: estimated tax, processing and total. bind finds each included row as a plain View
 * and passes it to that row's own binding class. The popup therefore carries nested bindings
 * instead of raw views, and each nested bind checks the row's inner children. Any missing view,
 * here or inside a row, ends binding with a NullPointerException.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dravador.app.R;

public final class ProcessingTaxPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PriceTableInfoItemBinding estimatedTax;

  @NonNull
  public final MaterialButton ok;

  @NonNull
  public final PriceTableInfoItemBinding processing;

  /**
   * Refers to the same FrameLayout as getRoot; it is filled from the root itself, not from a
   * lookup.
   */
  @NonNull
  public final FrameLayout processingTaxPopup;

  @NonNull
  public final TextView title;

  @NonNull
  public final PriceTableBoldInfoItemBinding total;

  private ProcessingTaxPopupBinding(@NonNull FrameLayout rootView,
      @NonNull PriceTableInfoItemBinding estimatedTax, @NonNull MaterialButton ok,
      @NonNull PriceTableInfoItemBinding processing, @NonNull FrameLayout processingTaxPopup,
      @NonNull TextView title, @NonNull PriceTableBoldInfoItemBinding total) {
    this.rootView = rootView;
    this.estimatedTax = estimatedTax;
    this.ok = ok;
    this.processing = processing;
    this.processingTaxPopup = processingTaxPopup;
    this.title = title;
    this.total = total;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessingTaxPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessingTaxPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind sees the popup root; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.processing_tax_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessingTaxPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.estimated_tax;
      View estimatedTax = ViewBindings.findChildViewById(rootView, id);
      if (estimatedTax == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups. A row missing one of its own children
      // therefore throws here with that child's id, even if ok or title is also missing.
      PriceTableInfoItemBinding binding_estimatedTax = PriceTableInfoItemBinding.bind(estimatedTax);

      id = R.id.ok;
      MaterialButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.processing;
      View processing = ViewBindings.findChildViewById(rootView, id);
      if (processing == null) {
        break missingId;
      }
      PriceTableInfoItemBinding binding_processing = PriceTableInfoItemBinding.bind(processing);

      // No lookup happens for this field, so id is left unchanged, and the root's own id is never
      // checked.
      FrameLayout processingTaxPopup = (FrameLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      View total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }
      // total is bound with the bold row class, which has no info icon, unlike estimated_tax and
      // processing.
      PriceTableBoldInfoItemBinding binding_total = PriceTableBoldInfoItemBinding.bind(total);

      return new ProcessingTaxPopupBinding((FrameLayout) rootView, binding_estimatedTax, ok,
          binding_processing, processingTaxPopup, title, binding_total);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
