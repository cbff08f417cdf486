/*
 * Lists colors from a ColorPickerInfo, each row showing a filled circle in the color, its name,
 * and a burgundy check mark and text when the color is in the picker's selection. ArrayAdapter
 * holds the picker's allItems as its data. getView asks the same picker object about selection on
 * every call, so changes to the selection appear once rows are redrawn.
 */
package com.dravador.data_model.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravador.app.R;
import com.dravador.data_model.models.PoshColor;
import com.dravador.utils.meta_data.ColorPickerInfo;

import java.util.ArrayList;
import java.util.List;

public class ColorListAdapter extends ArrayAdapter<PoshColor> {
    Context context;
    int layoutResourceId;
    List<PoshColor> currentSelection;
    ArrayList<PoshColor> filteredData;
    ColorPickerInfo data;
    public ColorListAdapter(Context context, int layoutResourceId, ColorPickerInfo colors) {
        // The adapter's items are colors.allItems, so getItem(position) indexes into that list.
        super(context, layoutResourceId, colors.allItems);
        this.data = colors;
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.currentSelection = colors.selectedColors;
    }

    private ColorListAdapter(Context context, int layoutResourceId, ArrayList<PoshColor> colors) {
        super(context, layoutResourceId, colors);
    }

	
	@Override
    public View getView(final int position, View convertView, ViewGroup parent) {  

            PoshColor item = getItem(position);
            // The context must be an Activity or this cast throws ClassCastException.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            if(convertView == null)
            {
                convertView = inflater.inflate(layoutResourceId, parent, false);
            }
           
            // The row layout must contain all four of these ids, and a reused row is expected to
            // come from the same layout.
            RelativeLayout rowItem = (RelativeLayout)convertView.findViewById(R.id.colorPickerRowItem);
            TextView labelView = (TextView)convertView.findViewById(R.id.label);
            ImageView checkIcon = (ImageView)convertView.findViewById(R.id.selectedCheckMark);
            ImageView colorIcon = (ImageView) convertView.findViewById(R.id.colorImage);

            // mutate() so the per-row color does not change the shared drawable state of every row
            Drawable unwrappedDrawable = context.getResources().getDrawable(R.drawable.color_circle).mutate();
            // This cast holds only while color_circle is a shape drawable.
            final GradientDrawable circleDrawable = (GradientDrawable) unwrappedDrawable;

            // getRgb() must be a string Color.parseColor accepts, such as "#FF0000"; anything else
            // throws IllegalArgumentException.
            circleDrawable.setColor(Color.parseColor(item.getRgb()));
            colorIcon.setImageDrawable(circleDrawable);

            final String colorName = item.getName();

            labelView.setText(colorName);
            rowItem.setContentDescription(colorName);

            // Both branches set the icon and text color, so a recycled row never keeps the check
            // mark or burgundy text of the color it showed before.
            if(data.isColorInSelectColorList(item)) {
                checkIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_checkmark_burgundy));
                labelView.setTextColor(context.getResources().getColor(R.color.textColorLightBurgundy));
            } else {
                checkIcon.setImageDrawable(null);
                labelView.setTextColor(context.getResources().getColor(R.color.textColorBlack));
            }             

            // The row's tag is set to its color, so code holding the row view can get the color
            // back without the position.
            convertView.setTag(item);
         return convertView;
        }    
}
