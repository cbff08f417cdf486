/*
 * Gives typed access to each required child of the fragment_show_tags layout, whose root is a
 * LinearLayout. Each inflate overload builds the view tree and passes it to bind. Callers that
 * already hold an inflated tree can call bind directly. bind looks up six children by id in a
 * fixed order and either passes them to the private constructor or throws, naming the first id it
 * could not find. The resulting object only holds references and does no further work.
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

/**
 * The constructor is private, so bind is the only way to get an instance, and every public field
 * is non-null and final from then on.
 */
public final class FragmentShowTagsBinding implements ViewBinding {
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

  private FragmentShowTagsBinding(@NonNull LinearLayout rootView,
      @NonNull StyleTagEditText tagCreate, @NonNull TextView tagHelpText,
      @NonNull RecyclerView tags, @NonNull FlexboxLayout tagsContainer,
      @NonNull LinearLayout tagsCreationArea, @NonNull View tagsDivider) {
    // No checks happen here; the constructor relies on bind having already verified each view.
    this.rootView = rootView;
    this.tagCreate = tagCreate;
    this.tagHelpText = tagHelpText;
    this.tags = tags;
    this.tagsContainer = tagsContainer;
    this.tagsCreationArea = tagsCreationArea;
    this.tagsDivider = tagsDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so no parent layout params apply while inflating and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params and
    // attaching happens below. If attachToParent is true, parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_show_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if bind throws, the new view has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentShowTagsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.tag_create;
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

      // The cast requires the layout's top view to be a LinearLayout; any other root throws
      // ClassCastException after all six lookups succeed.
      return new FragmentShowTagsBinding((LinearLayout) rootView, tagCreate, tagHelpText, tags,
          tagsContainer, tagsCreationArea, tagsDivider);
    }
    // id still holds the last value assigned before the break, which is the lookup that returned
    // null. For example, if the tags list is absent, the message is "Missing required view with
    // ID: <package>:id/tags".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
