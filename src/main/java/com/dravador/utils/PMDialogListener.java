/*
 * Dialog callbacks: a click with its button id, and a dismissal.
 */
package com.dravador.utils;

import android.content.DialogInterface;

public interface PMDialogListener {

    void onClick(DialogInterface dialog, int id);
    void onDismiss(DialogInterface dialog);
}
