/*
 * Shows one tinted circle per PoshColor, each an ImageView holding its own copy of a circle
 * drawable colored from the RGB string. addAllColors clears existing circles before adding a new
 * list.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dravador.app.R;
import com.dravador.data_model.models.PoshColor;
import com.dravador.utils.ViewUtils;

import java.util.List;

public class ColorSelectionView extends LinearLayout {

    public ColorSelectionView(Context c, AttributeSet attrs ){
        super(c, attrs);
        context = c;
    }
    /**
     * Number of circles added since the last clear; addColor raises it and removeAllColors resets
     * it.
     */
    int count = 0;
    Context context;
    public void addColor( PoshColor color){
        ImageView i = new ImageView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // The fixed 50dp size replaces the WRAP_CONTENT values above.
        lp.height = (int) ViewUtils.dipToPixels(context, 50);
        lp.width = (int) ViewUtils.dipToPixels(context, 50);
        int padding = (int) ViewUtils.dipToPixels(context, 10);
        int topBottom = (int) ViewUtils.dipToPixels(context, 5);
        lp.setMargins(0,topBottom, 0, topBottom);
        i.setLayoutParams(lp);
        i.setPadding(padding, padding, padding, padding);
        // mutate() keeps each circle's color from changing other uses of the same drawable
        // resource.
        GradientDrawable d = (GradientDrawable)context.getResources().getDrawable(R.drawable.color_circle).mutate();
        // Whitespace is trimmed before parsing, so " #FF0000 " is accepted.
        d.setColor(Color.parseColor(color.getRgb().trim()));
        i.setImageDrawable(d);
        addView(i);


        count++;
    }


    public void addAllColors(List<PoshColor> colors){
        // Clearing first means a null or empty list leaves the view empty.
        removeAllColors();
        if (null != colors && !colors.isEmpty()) {
            for (PoshColor c : colors){
                addColor(c);
            }
        }
    }

    public void removeAllColors(){
        removeAllViews();
        count = 0;
    }
}
