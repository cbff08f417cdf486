/*
 * Binds the color_picker_all_header layout, a RelativeLayout root with a spacer View, a PMTextView
 * label and a selected-state ImageView. The root is exposed both through getRoot and as
 * colorPickerRowItem. bind looks up the three children in order and skips the lookup for the root.
 * It throws a NullPointerException naming the first missing ID, and inflate leads into the same
 * bind.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class ColorPickerAllHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so a view of any class under this ID satisfies the lookup.
   */
  @NonNull
  public final View allColorHeaderSpacer;

  @NonNull
  public final PMTextView allColorsTextView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final RelativeLayout colorPickerRowItem;

  @NonNull
  public final ImageView selectedCheckMark;

  private ColorPickerAllHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull View allColorHeaderSpacer, @NonNull PMTextView allColorsTextView,
      @NonNull RelativeLayout colorPickerRowItem, @NonNull ImageView selectedCheckMark) {
    this.rootView = rootView;
    this.allColorHeaderSpacer = allColorHeaderSpacer;
    this.allColorsTextView = allColorsTextView;
    this.colorPickerRowItem = colorPickerRowItem;
    this.selectedCheckMark = selectedCheckMark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPickerAllHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPickerAllHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent only for layout parameters, and the addView below attaches when
    // asked; a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.color_picker_all_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPickerAllHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.all_color_header_spacer;
      // This generic lookup accepts any View, unlike the typed lookups below, which throw
      // ClassCastException if the view under the ID has a different class.
      View allColorHeaderSpacer = ViewBindings.findChildViewById(rootView, id);
      if (allColorHeaderSpacer == null) {
        break missingId;
      }

      id = R.id.allColorsTextView;
      PMTextView allColorsTextView = ViewBindings.findChildViewById(rootView, id);
      if (allColorsTextView == null) {
        break missingId;
      }

      // The root carries the row-item ID, and findChildViewById looks only at descendants, so the
      // cast root is used and nothing can be missing for this field.
      RelativeLayout colorPickerRowItem = (RelativeLayout) rootView;

      id = R.id.selectedCheckMark;
      ImageView selectedCheckMark = ViewBindings.findChildViewById(rootView, id);
      if (selectedCheckMark == null) {
        break missingId;
      }

      return new ColorPickerAllHeaderBinding((RelativeLayout) rootView, allColorHeaderSpacer,
          allColorsTextView, colorPickerRowItem, selectedCheckMark);
    }
    // Runs only after a break, with id holding the failed ID; for example, it names
    // selectedCheckMark if the spacer and the text view were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
