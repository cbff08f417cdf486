/*
 * The price row of the listing details screen: the listing's current price and, after it, its
 * original price struck through. The original price is shown only when the screen asks for it
 * (a listing with a zero original price shows the current price alone).
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PMPriceLayout extends LinearLayout {

    private final TextView currentPriceView;
    private final TextView originalPriceView;

    public PMPriceLayout(Context context) {
        this(context, null);
    }

    public PMPriceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        currentPriceView = new TextView(context);
        currentPriceView.setTypeface(currentPriceView.getTypeface(), Typeface.BOLD);
        currentPriceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        addView(currentPriceView);

        originalPriceView = new TextView(context);
        originalPriceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        originalPriceView.setVisibility(View.GONE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
        addView(originalPriceView, params);
    }

    /** The current price and the original price, as display texts. */
    public void setListingPrices(CharSequence currentPrice, CharSequence originalPrice) {
        currentPriceView.setText(currentPrice);
        originalPriceView.setText(originalPrice);
    }

    public void setRenderOriginalPrice(boolean renderOriginalPrice) {
        originalPriceView.setVisibility(renderOriginalPrice ? View.VISIBLE : View.GONE);
    }
}
