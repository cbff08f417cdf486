/*
 * Binds a ScrollView-rooted layout holding two PMTextViews and two ImageViews. Callers inflate
 * through either inflate overload or pass an existing view to bind, which resolves the four
 * children by ID and rejects the view with a NullPointerException as soon as one is missing.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class Tour2Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PMTextView textTitle;

  @NonNull
  public final PMTextView textView1;

  @NonNull
  public final ImageView tourImgDown;

  @NonNull
  public final ImageView tourImgUp;

  private Tour2Binding(@NonNull ScrollView rootView, @NonNull PMTextView textTitle,
      @NonNull PMTextView textView1, @NonNull ImageView tourImgDown, @NonNull ImageView tourImgUp) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.textView1 = textView1;
    this.tourImgDown = tourImgDown;
    this.tourImgUp = tourImgUp;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Tour2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Tour2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; parent only shapes layout parameters, and addView below
    // attaches when asked, needing a non-null parent.
    View root = inflater.inflate(R.layout.tour2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Tour2Binding bind(@NonNull View rootView) {
    // Holds the ID being resolved so the code after the labeled block can report it.
    int id;
    missingId: {
      id = R.id.textTitle;
      PMTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textView1;
      PMTextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tourImgDown;
      ImageView tourImgDown = rootView.findViewById(id);
      if (tourImgDown == null) {
        break missingId;
      }

      // Last required child; a break here leaves id equal to R.id.tourImgUp even though the other
      // three were found.
      id = R.id.tourImgUp;
      ImageView tourImgUp = rootView.findViewById(id);
      if (tourImgUp == null) {
        break missingId;
      }

      return new Tour2Binding((ScrollView) rootView, textTitle, textView1, tourImgDown, tourImgUp);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
