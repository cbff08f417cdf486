/*
 * Binds the fragment_text_overlay_editor layout, whose ConstraintLayout root holds a toolbar, an
 * edit text, a done button, three icons, a color ViewPager2 with its page indicator, and a
 * Barrier. inflate builds the tree and passes the root to bind. bind resolves nine child ids one
 * at a time and throws a NullPointerException naming the first one missing. textEditorRoot is not
 * searched for: it is the root cast to ConstraintLayout, so it and getRoot return the same view.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dravador.app.R;
import com.dravador.ui.customviews.BaseEditText;
import com.dravador.ui.customviews.InkPageIndicator;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.PMToolbar;

public final class FragmentTextOverlayEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alignmentIcon;

  @NonNull
  public final InkPageIndicator colorPageIndicator;

  @NonNull
  public final ViewPager2 colorViewPager;

  @NonNull
  public final PMTextView doneButton;

  @NonNull
  public final BaseEditText editorEditText;

  @NonNull
  public final ImageView fontIcon;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final ImageView styleIcon;

  /**
   * This is the same view as rootView. The root's own view has to be bound this way because the
   * child search skips the root.
   */
  @NonNull
  public final ConstraintLayout textEditorRoot;

  /**
   * A Barrier is a layout helper, yet it is still required here: if it is absent, bind fails just
   * as it would for any other view.
   */
  @NonNull
  public final Barrier topBarBarrier;

  private FragmentTextOverlayEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alignmentIcon, @NonNull InkPageIndicator colorPageIndicator,
      @NonNull ViewPager2 colorViewPager, @NonNull PMTextView doneButton,
      @NonNull BaseEditText editorEditText, @NonNull ImageView fontIcon,
      @NonNull PMToolbar pmToolBar, @NonNull ImageView styleIcon,
      @NonNull ConstraintLayout textEditorRoot, @NonNull Barrier topBarBarrier) {
    this.rootView = rootView;
    this.alignmentIcon = alignmentIcon;
    this.colorPageIndicator = colorPageIndicator;
    this.colorViewPager = colorViewPager;
    this.doneButton = doneButton;
    this.editorEditText = editorEditText;
    this.fontIcon = fontIcon;
    this.pmToolBar = pmToolBar;
    this.styleIcon = styleIcon;
    this.textEditorRoot = textEditorRoot;
    this.topBarBarrier = topBarBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextOverlayEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextOverlayEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as this layout's root. Had the
    // inflater attached it, the parent would be returned and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_text_overlay_editor, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextOverlayEditorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Lookups run in this fixed order and the first miss ends them. With style_icon and
    // top_bar_barrier both absent, only style_icon is named.
    missingId: {
      id = R.id.alignment_icon;
      ImageView alignmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (alignmentIcon == null) {
        break missingId;
      }

      id = R.id.color_page_indicator;
      InkPageIndicator colorPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (colorPageIndicator == null) {
        break missingId;
      }

      id = R.id.color_view_pager;
      ViewPager2 colorViewPager = ViewBindings.findChildViewById(rootView, id);
      if (colorViewPager == null) {
        break missingId;
      }

      id = R.id.done_button;
      PMTextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.editor_edit_text;
      BaseEditText editorEditText = ViewBindings.findChildViewById(rootView, id);
      if (editorEditText == null) {
        break missingId;
      }

      id = R.id.font_icon;
      ImageView fontIcon = ViewBindings.findChildViewById(rootView, id);
      if (fontIcon == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.style_icon;
      ImageView styleIcon = ViewBindings.findChildViewById(rootView, id);
      if (styleIcon == null) {
        break missingId;
      }

      // The cast runs after eight lookups but before the barrier's. So when the root is not a
      // ConstraintLayout, a missing child among the first eight is still reported, while a missing
      // barrier is masked by a ClassCastException.
      ConstraintLayout textEditorRoot = (ConstraintLayout) rootView;

      id = R.id.top_bar_barrier;
      Barrier topBarBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarBarrier == null) {
        break missingId;
      }

      return new FragmentTextOverlayEditorBinding((ConstraintLayout) rootView, alignmentIcon,
          colorPageIndicator, colorViewPager, doneButton, editorEditText, fontIcon, pmToolBar,
          styleIcon, textEditorRoot, topBarBarrier);
    }
    // This is reached only by a break, with id holding the absent view, which is turned into a
    // name of the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
