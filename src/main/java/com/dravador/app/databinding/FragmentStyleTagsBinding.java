/*
 * Holds typed references to the seven child views of the fragment_style_tags layout and to its
 * LinearLayout root. Either inflate overload builds the tree and passes its root to bind. bind
 * looks up each required id in a fixed order and throws a NullPointerException naming the first
 * one it cannot find. Once built, the object only stores references and keeps no other state.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.dravador.app.R;
import com.dravador.listing.editor.tags.style.StyleTagEditText;

public final class FragmentStyleTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StyleTagEditText tagCreate;

  @NonNull
  public final TextView tagHelpText;

  @NonNull
  public final RecyclerView tags;

  @NonNull
  public final FlexboxLayout tagsContainer;

  @NonNull
  public final LinearLayout tagsCreationArea;

  @NonNull
  public final View tagsDivider;

  @NonNull
  public final TextView tagsHeader;

  private FragmentStyleTagsBinding(@NonNull LinearLayout rootView,
      @NonNull StyleTagEditText tagCreate, @NonNull TextView tagHelpText,
      @NonNull RecyclerView tags, @NonNull FlexboxLayout tagsContainer,
      @NonNull LinearLayout tagsCreationArea, @NonNull View tagsDivider,
      @NonNull TextView tagsHeader) {
    this.rootView = rootView;
    this.tagCreate = tagCreate;
    this.tagHelpText = tagHelpText;
    this.tags = tags;
    this.tagsContainer = tagsContainer;
    this.tagsCreationArea = tagsCreationArea;
    this.tagsDivider = tagsDivider;
    this.tagsHeader = tagsHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStyleTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStyleTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater take layout params from
    // parent. It also keeps the returned view as this layout's own root, which is what bind must
    // search.
    View root = inflater.inflate(R.layout.fragment_style_tags, parent, false);
    // A non-null parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStyleTagsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Each step sets id before searching, so after a break it still names the absent view. If tags
    // and tags_header were both absent, only tags would be reported.
    missingId: {
      id = R.id.tag_create;
      // findChildViewById searches below the root, not the root itself, and returns null when the
      // root is not a ViewGroup.
      StyleTagEditText tagCreate = ViewBindings.findChildViewById(rootView, id);
      if (tagCreate == null) {
        break missingId;
      }

      id = R.id.tag_help_text;
      TextView tagHelpText = ViewBindings.findChildViewById(rootView, id);
      if (tagHelpText == null) {
        break missingId;
      }

      id = R.id.tags;
      RecyclerView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.tags_container;
      FlexboxLayout tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = R.id.tags_creation_area;
      LinearLayout tagsCreationArea = ViewBindings.findChildViewById(rootView, id);
      if (tagsCreationArea == null) {
        break missingId;
      }

      id = R.id.tags_divider;
      View tagsDivider = ViewBindings.findChildViewById(rootView, id);
      if (tagsDivider == null) {
        break missingId;
      }

      id = R.id.tags_header;
      TextView tagsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tagsHeader == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a missing child is reported before a root
      // of the wrong type is.
      return new FragmentStyleTagsBinding((LinearLayout) rootView, tagCreate, tagHelpText, tags,
          tagsContainer, tagsCreationArea, tagsDivider, tagsHeader);
    }
    // The name has the form package:type/entry, such as com.dravador.app:id/tag_help_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
