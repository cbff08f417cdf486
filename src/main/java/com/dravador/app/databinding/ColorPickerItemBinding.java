/*
 * Gives callers typed access to the views of the color_picker_item layout, so they can reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind, and bind can also wrap a row that is already inflated. bind finds each child by id and
 * throws rather than return a partly filled binding, so every public field is non-null once an
 * instance exists.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class ColorPickerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView colorImage;

  /**
   * This is the root view itself: bind assigns the cast root here instead of searching for a child
   * with this id.
   */
  @NonNull
  public final LinearLayout colorPickerRowItem;

  @NonNull
  public final PMTextView label;

  @NonNull
  public final ImageView selectedCheckMark;

  private ColorPickerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView colorImage,
      @NonNull LinearLayout colorPickerRowItem, @NonNull PMTextView label,
      @NonNull ImageView selectedCheckMark) {
    this.rootView = rootView;
    this.colorImage = colorImage;
    this.colorPickerRowItem = colorPickerRowItem;
    this.label = label;
    this.selectedCheckMark = selectedCheckMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are not turned into layout parameters, so
    // the caller must set them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it; attaching is
    // left to the check below. With attachToParent true the parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.color_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPickerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id naming the first view
    // not found; for example, a missing label makes the message end with the resource name of
    // R.id.label.
    missingId: {
      id = R.id.colorImage;
      ImageView colorImage = ViewBindings.findChildViewById(rootView, id);
      if (colorImage == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException before label and selectedCheckMark are checked.
      LinearLayout colorPickerRowItem = (LinearLayout) rootView;

      id = R.id.label;
      PMTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.selectedCheckMark;
      ImageView selectedCheckMark = ViewBindings.findChildViewById(rootView, id);
      if (selectedCheckMark == null) {
        break missingId;
      }

      return new ColorPickerItemBinding((LinearLayout) rootView, colorImage, colorPickerRowItem,
          label, selectedCheckMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
