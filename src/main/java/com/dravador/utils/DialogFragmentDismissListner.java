/*
 * Told when a dialog fragment that a screen opened is dismissed.
 */
package com.dravador.utils;

import android.content.DialogInterface;

public interface DialogFragmentDismissListner {

    void onDismiss(DialogInterface dialog);
}
