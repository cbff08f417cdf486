/*
 * Link span that overrides the default link style with its own color, underline and fake-bold
 * settings, and on tap hands the view and its URL string to an optional listener instead of
 * opening the URL.
 */
package com.dravador.utils.view_holders;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import com.dravador.utils.TextClickListener;

public class PMUrlSpan extends URLSpan {

    String data = null;
    TextClickListener nameClickListener;
    int textColor;
    boolean isBold;
    boolean isUnderline;


    public PMUrlSpan(String url, TextClickListener listener, int color, boolean isBold, boolean isUnderline) {
        super(url);
        this.data = url;
        nameClickListener = listener;
        textColor = color;
        this.isBold = isBold;
        this.isUnderline = isUnderline;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(textColor);
        ds.setUnderlineText(isUnderline);
        ds.setFakeBoldText(isBold);
    }

    @Override
    public void onClick(View widget) {
        // With no listener a tap does nothing, because onClick is fully overridden.
        if (nameClickListener != null) {
            nameClickListener.onClick(widget, data);
        }
    }
}
