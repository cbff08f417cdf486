/*
 * Binds the fragment_onramp_sizes layout: a RelativeLayout root with three FormEditText fields, a
 * CheckBox, a nested RelativeLayout, two TextViews, a Button and a ProgressBar. Either inflate
 * overload builds the tree and calls bind, which finds the nine children by id and passes them to
 * the private constructor. If any child is missing, bind throws instead of returning a partial
 * binding.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.design.view.text.edit.FormEditText;

public final class FragmentOnrampSizesBinding implements ViewBinding {
  /**
   * The cast root from bind; it is distinct from caslContainer, which is a RelativeLayout found by
   * id inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox caslCheckbox;

  @NonNull
  public final RelativeLayout caslContainer;

  @NonNull
  public final TextView caslInfoLabel;

  @NonNull
  public final FormEditText clothingSize;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView customizeYourProfileText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FormEditText shoeSize;

  @NonNull
  public final FormEditText zipCodeEditText;

  /**
   * Reached only from bind once all nine lookups have succeeded.
   */
  private FragmentOnrampSizesBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox caslCheckbox, @NonNull RelativeLayout caslContainer,
      @NonNull TextView caslInfoLabel, @NonNull FormEditText clothingSize,
      @NonNull Button continueButton, @NonNull TextView customizeYourProfileText,
      @NonNull ProgressBar progressBar, @NonNull FormEditText shoeSize,
      @NonNull FormEditText zipCodeEditText) {
    this.rootView = rootView;
    this.caslCheckbox = caslCheckbox;
    this.caslContainer = caslContainer;
    this.caslInfoLabel = caslInfoLabel;
    this.clothingSize = clothingSize;
    this.continueButton = continueButton;
    this.customizeYourProfileText = customizeYourProfileText;
    this.progressBar = progressBar;
    this.shoeSize = shoeSize;
    this.zipCodeEditText = zipCodeEditText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnrampSizesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnrampSizesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, so parent only shapes the root's layout
    // parameters and bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_onramp_sizes, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches beneath rootView in the order below, and the first absent id ends the search and is
   * the one reported. Example: a tree without clothing_size fails on the fourth lookup, so the
   * three views found before it are discarded.
   */
  @NonNull
  public static FragmentOnrampSizesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.casl_checkbox;
      CheckBox caslCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (caslCheckbox == null) {
        break missingId;
      }

      id = R.id.casl_container;
      RelativeLayout caslContainer = ViewBindings.findChildViewById(rootView, id);
      if (caslContainer == null) {
        break missingId;
      }

      id = R.id.casl_info_label;
      TextView caslInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (caslInfoLabel == null) {
        break missingId;
      }

      id = R.id.clothing_size;
      FormEditText clothingSize = ViewBindings.findChildViewById(rootView, id);
      if (clothingSize == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.customize_your_profile_text;
      TextView customizeYourProfileText = ViewBindings.findChildViewById(rootView, id);
      if (customizeYourProfileText == null) {
        break missingId;
      }

      // The ids are resolved only inside this tree, so R.id.progressBar, which other layouts also
      // use, matches only this layout's ProgressBar.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shoe_size;
      FormEditText shoeSize = ViewBindings.findChildViewById(rootView, id);
      if (shoeSize == null) {
        break missingId;
      }

      id = R.id.zip_code_edit_text;
      FormEditText zipCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeEditText == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when rootView is not a RelativeLayout.
      return new FragmentOnrampSizesBinding((RelativeLayout) rootView, caslCheckbox, caslContainer,
          caslInfoLabel, clothingSize, continueButton, customizeYourProfileText, progressBar,
          shoeSize, zipCodeEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
