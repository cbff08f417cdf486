/*
 * Shows each Location from a LocationInfo as a "City, State" row and marks the row whose
 * city_state_id matches the location given to setCurrentSelectedLocation with a bold font, a
 * burgundy text color and a visible check mark. getView reuses convertView when the list supplies
 * one, so every styled property is set on both branches. This keeps a recycled row from keeping
 * the look of a row it showed earlier. The text color of the first inflated row is kept and used
 * to restore rows that are not selected.
 */
package com.dravador.data_model.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravador.app.R;
import com.dravador.application.PMApplication;
import com.dravador.data.models.Location;
import com.dravador.data_model.models.LocationInfo;
import com.dravador.font.Fonts;

public class LocationListAdapter extends ArrayAdapter<Location> {

    LocationInfo data;
    Context context;
    int layoutResourceId;
    Location currentSelection;
    /**
     * Makes sure defaultColor is read only once, from the first row built, and is not replaced by
     * a color set on a selected row.
     */
    boolean defaultColorSet = false;
    int defaultColor;
    private Fonts fonts;

    public LocationListAdapter(Context context, int layoutResourceId, LocationInfo location) {
        super(context, layoutResourceId, location.getLocations());
        this.data = location;
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        fonts = PMApplication.getApplicationObject(context).getApplicationComponent().getFonts();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Location item = getItem(position);

        // The context passed to the constructor must be an Activity, or this cast throws
        // ClassCastException.
        LayoutInflater lInd = ((Activity) context).getLayoutInflater();
        if (convertView == null) {
            convertView = lInd.inflate(layoutResourceId, parent, false);
        }
        TextView locationTextView = (TextView) convertView.findViewById(R.id.metaItemTextView);
        ImageView checkImageView = (ImageView)convertView.findViewById(R.id.checkMarkImage);
        if (! defaultColorSet) {
            defaultColorSet = true;
            defaultColor = locationTextView.getTextColors().getDefaultColor();
        }
        // Clears any compound drawables on the row, including one left on a reused view.
        locationTextView.setCompoundDrawables(null, null, null, null);
        locationTextView.setText( item.getCity() + ", " + item.getState());

        // Compares by city_state_id rather than by object identity, so a separate Location
        // instance with the same id still counts as selected.
        if (currentSelection != null && currentSelection.getCity_state_id().equals(item.getCity_state_id())) {
            locationTextView.setTypeface(fonts.getQuasimoda().getBold());
            locationTextView.setTextColor(context.getResources().getColor(R.color.textColorLightBurgundy));
           checkImageView.setVisibility(View.VISIBLE);
        }
        else
        {
            // Resets the check mark, font and color because convertView may last have shown the
            // selected row.
            checkImageView.setVisibility(View.GONE);
            locationTextView.setTypeface(fonts.getQuasimoda().getRegular());
            locationTextView.setTextColor(defaultColor);
        }

        // Stores the Location on the row so code that gets the view, such as a click handler, can
        // read the item without the position.
        convertView.setTag(item);
        return convertView;

    }

    /**
     * Only records the selection. Rows take the new style the next time getView runs, so the
     * caller has to refresh the list to see it.
     */
    public void setCurrentSelectedLocation(Location location) {
        this.currentSelection = location;

    }

}
