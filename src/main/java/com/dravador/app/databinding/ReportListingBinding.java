/*
 * Wraps the report_listing layout, whose root is a LinearLayout, and holds typed references to its
 * seven PMTextView children. Callers get an instance from either inflate overload or from bind on
 * a view that is already inflated. Both inflate paths end in bind, which looks up every child
 * before the private constructor runs, so the public fields are never null once an instance
 * exists. A missing child makes bind throw rather than return a partly filled object.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class ReportListingBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMTextView designerReplicaButton;

  @NonNull
  public final PMTextView harassmentButton;

  @NonNull
  public final PMTextView itemNotAllowedButton;

  @NonNull
  public final PMTextView mistaggedItem;

  @NonNull
  public final PMTextView nonPMTransactionButton;

  @NonNull
  public final PMTextView offensiveItemButton;

  @NonNull
  public final PMTextView spamButton;

  /**
   * Only bind calls this, after null-checking each lookup, so the constructor stores the
   * references without checks of its own.
   */
  private ReportListingBinding(@NonNull LinearLayout rootView,
      @NonNull PMTextView designerReplicaButton, @NonNull PMTextView harassmentButton,
      @NonNull PMTextView itemNotAllowedButton, @NonNull PMTextView mistaggedItem,
      @NonNull PMTextView nonPMTransactionButton, @NonNull PMTextView offensiveItemButton,
      @NonNull PMTextView spamButton) {
    this.rootView = rootView;
    this.designerReplicaButton = designerReplicaButton;
    this.harassmentButton = harassmentButton;
    this.itemNotAllowedButton = itemNotAllowedButton;
    this.mistaggedItem = mistaggedItem;
    this.nonPMTransactionButton = nonPMTransactionButton;
    this.offensiveItemButton = offensiveItemButton;
    this.spamButton = spamButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportListingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_* attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so matching layout parameters are created; attaching is left false
    // here and done by addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.report_listing, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after any addView, so a layout lacking a required child throws here with the root
    // already attached.
    return bind(root);
  }

  @NonNull
  public static ReportListingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A labeled block: each failed lookup breaks out with id still holding the ID just tried. For
    // example, if harassmentButton is not found, id equals R.id.harassmentButton when control
    // reaches the throw, and the later lookups never run.
    missingId: {
      id = R.id.designerReplicaButton;
      PMTextView designerReplicaButton = ViewBindings.findChildViewById(rootView, id);
      if (designerReplicaButton == null) {
        break missingId;
      }

      id = R.id.harassmentButton;
      PMTextView harassmentButton = ViewBindings.findChildViewById(rootView, id);
      if (harassmentButton == null) {
        break missingId;
      }

      id = R.id.itemNotAllowedButton;
      PMTextView itemNotAllowedButton = ViewBindings.findChildViewById(rootView, id);
      if (itemNotAllowedButton == null) {
        break missingId;
      }

      id = R.id.mistaggedItem;
      PMTextView mistaggedItem = ViewBindings.findChildViewById(rootView, id);
      if (mistaggedItem == null) {
        break missingId;
      }

      id = R.id.nonPMTransactionButton;
      PMTextView nonPMTransactionButton = ViewBindings.findChildViewById(rootView, id);
      if (nonPMTransactionButton == null) {
        break missingId;
      }

      id = R.id.offensiveItemButton;
      PMTextView offensiveItemButton = ViewBindings.findChildViewById(rootView, id);
      if (offensiveItemButton == null) {
        break missingId;
      }

      id = R.id.spamButton;
      PMTextView spamButton = ViewBindings.findChildViewById(rootView, id);
      if (spamButton == null) {
        break missingId;
      }

      // The cast requires the supplied root to be a LinearLayout; any other root type throws
      // ClassCastException even when all seven children were found.
      return new ReportListingBinding((LinearLayout) rootView, designerReplicaButton,
          harassmentButton, itemNotAllowedButton, mistaggedItem, nonPMTransactionButton,
          offensiveItemButton, spamButton);
    }
    // getResourceName gives the full package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/spamButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
