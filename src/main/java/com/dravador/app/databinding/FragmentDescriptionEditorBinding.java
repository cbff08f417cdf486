/*
 * Gives a description editor typed access to an EditText and a count TextView inside a top
 * RelativeLayout. The inflate overloads build the tree and pass it to bind. bind finds the two
 * children and returns a fixed holder, or throws naming the first absent one.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class FragmentDescriptionEditorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText descriptionEditor;

  @NonNull
  public final TextView descriptionEditorCount;

  /**
   * Not a child view: bind fills it with the root, so it and getRoot() return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout descriptionScrollView;

  private FragmentDescriptionEditorBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText descriptionEditor, @NonNull TextView descriptionEditorCount,
      @NonNull RelativeLayout descriptionScrollView) {
    this.rootView = rootView;
    this.descriptionEditor = descriptionEditor;
    this.descriptionEditorCount = descriptionEditorCount;
    this.descriptionScrollView = descriptionScrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDescriptionEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDescriptionEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the single addView below is the only attach; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_description_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDescriptionEditorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Only two lookups run; id is set before each, so a break leaves it naming the absent child.
      id = R.id.description_editor;
      EditText descriptionEditor = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEditor == null) {
        break missingId;
      }

      id = R.id.description_editor_count;
      TextView descriptionEditorCount = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEditorCount == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a missing child is reported before a wrong root
      // type would throw ClassCastException.
      RelativeLayout descriptionScrollView = (RelativeLayout) rootView;

      return new FragmentDescriptionEditorBinding((RelativeLayout) rootView, descriptionEditor,
          descriptionEditorCount, descriptionScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
