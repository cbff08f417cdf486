/*
 * Binds the toolbar_search_widget_edit_text layout, a LinearLayout root that is itself exposed as
 * searchButton and holds an EditText and a search icon. inflate builds it detached, adds it to the
 * parent only when attachToParent is true, and calls bind. bind resolves editText and then
 * search_icon by id, throwing with the name of the first one absent.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class ToolbarSearchWidgetEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  /**
   * Same object as the root, so visibility or layout changes made through it apply to the whole
   * layout, text field and icon included.
   */
  @NonNull
  public final LinearLayout searchButton;

  @NonNull
  public final ImageView searchIcon;

  private ToolbarSearchWidgetEditTextBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editText, @NonNull LinearLayout searchButton,
      @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.editText = editText;
    this.searchButton = searchButton;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchWidgetEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSearchWidgetEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the LinearLayout root for bind's casts. addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_search_widget_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchWidgetEditTextBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource reported in the exception.
    int id;
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // Taken from the root by cast. id still holds R.id.editText at this point but is reassigned
      // before the next lookup, so a failure on the icon reports search_icon.
      LinearLayout searchButton = (LinearLayout) rootView;

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      return new ToolbarSearchWidgetEditTextBinding((LinearLayout) rootView, editText, searchButton,
          searchIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
