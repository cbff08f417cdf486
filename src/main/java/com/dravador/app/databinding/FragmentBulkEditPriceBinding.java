/*
 * Holds typed references to the views of the bulk price edit layout, so callers can reach them
 * without their own id lookups. An instance comes either from one of the two inflate methods,
 * which inflate the layout and then call bind, or from passing an already inflated root straight
 * to bind. bind looks up thirteen required children by id in a fixed order and builds the object
 * only when every one is found. If any is absent, it throws and names the first absent id. The
 * root and each view field are final and are set once in the private constructor.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.dravador.app.R;
import com.dravador.ui.customviews.PMEditTextClear;
import com.dravador.ui.customviews.PMTextView;

public final class FragmentBulkEditPriceBinding implements ViewBinding {
  /**
   * The layout's outermost view, readable only through getRoot. bind casts it to RelativeLayout,
   * so the layout's root must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Chip choice10;

  @NonNull
  public final Chip choice15;

  @NonNull
  public final Chip choice20;

  @NonNull
  public final Chip choiceOther;

  @NonNull
  public final MaterialButton dropButton;

  @NonNull
  public final MaterialButtonToggleGroup dropRaiseButtonGroup;

  @NonNull
  public final TextView dropRaiseByText;

  @NonNull
  public final PMTextView learnMoreLabel;

  @NonNull
  public final PMEditTextClear otherInput;

  @NonNull
  public final ChipGroup percentageChipGroup;

  @NonNull
  public final TextView priceDropFooter;

  @NonNull
  public final MaterialButton raiseButton;

  @NonNull
  public final ConstraintLayout raiseDropLayout;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found and is non-null.
   */
  private FragmentBulkEditPriceBinding(@NonNull RelativeLayout rootView, @NonNull Chip choice10,
      @NonNull Chip choice15, @NonNull Chip choice20, @NonNull Chip choiceOther,
      @NonNull MaterialButton dropButton, @NonNull MaterialButtonToggleGroup dropRaiseButtonGroup,
      @NonNull TextView dropRaiseByText, @NonNull PMTextView learnMoreLabel,
      @NonNull PMEditTextClear otherInput, @NonNull ChipGroup percentageChipGroup,
      @NonNull TextView priceDropFooter, @NonNull MaterialButton raiseButton,
      @NonNull ConstraintLayout raiseDropLayout) {
    this.rootView = rootView;
    this.choice10 = choice10;
    this.choice15 = choice15;
    this.choice20 = choice20;
    this.choiceOther = choiceOther;
    this.dropButton = dropButton;
    this.dropRaiseButtonGroup = dropRaiseButtonGroup;
    this.dropRaiseByText = dropRaiseByText;
    this.learnMoreLabel = learnMoreLabel;
    this.otherInput = otherInput;
    this.percentageChipGroup = percentageChipGroup;
    this.priceDropFooter = priceDropFooter;
    this.raiseButton = raiseButton;
    this.raiseDropLayout = raiseDropLayout;
  }

  /**
   * Returns the same view that was passed to bind, so callers can place it in a hierarchy or use
   * it as the screen's content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBulkEditPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBulkEditPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because LayoutInflater would otherwise
    // return parent instead of the inflated root. parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_bulk_edit_price, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBulkEditPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if choice_10 and choice_15 are found but choice_20 is not, id holds
    // R.id.choice_20 when the block is left, and the exception names that resource.
    missingId: {
      id = R.id.choice_10;
      Chip choice10 = ViewBindings.findChildViewById(rootView, id);
      if (choice10 == null) {
        break missingId;
      }

      id = R.id.choice_15;
      Chip choice15 = ViewBindings.findChildViewById(rootView, id);
      if (choice15 == null) {
        break missingId;
      }

      id = R.id.choice_20;
      Chip choice20 = ViewBindings.findChildViewById(rootView, id);
      if (choice20 == null) {
        break missingId;
      }

      id = R.id.choice_other;
      Chip choiceOther = ViewBindings.findChildViewById(rootView, id);
      if (choiceOther == null) {
        break missingId;
      }

      id = R.id.drop_button;
      MaterialButton dropButton = ViewBindings.findChildViewById(rootView, id);
      if (dropButton == null) {
        break missingId;
      }

      id = R.id.drop_raise_button_group;
      MaterialButtonToggleGroup dropRaiseButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (dropRaiseButtonGroup == null) {
        break missingId;
      }

      id = R.id.drop_raise_by_text;
      TextView dropRaiseByText = ViewBindings.findChildViewById(rootView, id);
      if (dropRaiseByText == null) {
        break missingId;
      }

      id = R.id.learn_more_label;
      PMTextView learnMoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreLabel == null) {
        break missingId;
      }

      id = R.id.other_input;
      PMEditTextClear otherInput = ViewBindings.findChildViewById(rootView, id);
      if (otherInput == null) {
        break missingId;
      }

      id = R.id.percentage_chip_group;
      ChipGroup percentageChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (percentageChipGroup == null) {
        break missingId;
      }

      id = R.id.price_drop_footer;
      TextView priceDropFooter = ViewBindings.findChildViewById(rootView, id);
      if (priceDropFooter == null) {
        break missingId;
      }

      id = R.id.raise_button;
      MaterialButton raiseButton = ViewBindings.findChildViewById(rootView, id);
      if (raiseButton == null) {
        break missingId;
      }

      id = R.id.raise_drop_layout;
      ConstraintLayout raiseDropLayout = ViewBindings.findChildViewById(rootView, id);
      if (raiseDropLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new FragmentBulkEditPriceBinding((RelativeLayout) rootView, choice10, choice15, choice20,
          choiceOther, dropButton, dropRaiseButtonGroup, dropRaiseByText, learnMoreLabel,
          otherInput, percentageChipGroup, priceDropFooter, raiseButton, raiseDropLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
