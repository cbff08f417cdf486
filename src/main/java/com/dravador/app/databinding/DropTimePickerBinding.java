/*
 * Binds the four NumberPicker fields of the drop_time_picker layout, which is inflated straight
 * into a parent the caller supplies rather than producing a detached root. The root held by the
 * binding is that parent, so getRoot returns the container the caller passed in. bind checks date,
 * hour, minute and period in that order and throws, naming the first one absent.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class DropTimePickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NumberPicker date;

  @NonNull
  public final NumberPicker hour;

  @NonNull
  public final NumberPicker minute;

  @NonNull
  public final NumberPicker period;

  private DropTimePickerBinding(@NonNull View rootView, @NonNull NumberPicker date,
      @NonNull NumberPicker hour, @NonNull NumberPicker minute, @NonNull NumberPicker period) {
    this.rootView = rootView;
    this.date = date;
    this.hour = hour;
    this.minute = minute;
    this.period = period;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DropTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This layout is only ever inflated into parent, with no detached form and no one-argument
    // overload, so a null parent is rejected up front.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent. The pickers are therefore
    // looked up under parent, and parent becomes this binding's root.
    inflater.inflate(R.layout.drop_time_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static DropTimePickerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.date;
      NumberPicker date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.hour;
      NumberPicker hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.minute;
      NumberPicker minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.period;
      NumberPicker period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      // rootView is stored uncast as a plain View, so any container type can serve as the root.
      return new DropTimePickerBinding(rootView, date, hour, minute, period);
    }
    // If, say, minute is missing, id is R.id.minute here and period is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
