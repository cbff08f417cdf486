/*
 * What shows a form field's hint line below it (PMEditTextBottomHint): a character counter, or
 * a text.
 */
package com.dravador.ui.customviews;

public interface BottomHintUpdateListener {

    void updateHintWithCounter(int numActual, int numTsums);

    void updateHintWithText(String text);
}
