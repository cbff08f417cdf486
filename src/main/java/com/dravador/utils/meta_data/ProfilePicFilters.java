/*
 * Builds the option list once, with labels resolved from the application context. It converts
 * between a source key and its localized label in both directions. Unmatched input gives an empty
 * string, not null.
 */
package com.dravador.utils.meta_data;

import android.content.Context;

import com.dravador.app.R;
import com.dravador.application.PMApplication;
import com.dravador.data_model.models.MetaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed set of profile picture sources: camera or gallery.
 */
public class ProfilePicFilters {

    public static final String CAMERA = "camera";
    public static final String GALLERY = "gallery";

    /**
     * Filled when the class is first used, which needs PMApplication.getContext() to be available
     * by then; labels are resolved once and kept.
     */
    public static List<MetaItem> filterOptions;
    static {
        filterOptions = new ArrayList<>();
        filterOptions.add(new MetaItem(CAMERA, PMApplication.getContext().getString(R.string.camera_filter)));
        filterOptions.add(new MetaItem(GALLERY, PMApplication.getContext().getString(R.string.gallery_filter)));
    }

    public static  List<MetaItem> getFilterOptions() {
        return filterOptions;
    }

    public static MetaItem getItem(String id) {
        if (id == null) return  null;
        for (MetaItem i: filterOptions) {
            if (i.getId().equals(id)) {
                return i;
            }
        }
        return null;
    }

    /**
     * Matches the given label against the current resource strings; a null or unmatched label
     * returns "".
     */
    public static String getFilerEventKey(String name)
    {
        Context context = PMApplication.getContext();
        if( context.getString(R.string.camera_filter).equals(name) )
        {
            return CAMERA;
        }
        else if(context.getString(R.string.gallery_filter).equals(name))
        {
            return GALLERY;
        }
        return "";

    }

    /**
     * Inverse of getFilerEventKey: "camera" yields the camera label, and any other unknown key
     * yields "".
     */
    public static String getFilterEventName(String key)
    {
        Context context = PMApplication.getContext();
        if(CAMERA.equals(key))
        {
            return context.getString(R.string.camera_filter);
        }
        else if(GALLERY.equals(key))
        {
            return context.getString(R.string.gallery_filter);
        }
        return "";

    }

    /**
     * The default is "", which matches no option, so getItem on it returns null.
     */
    public static String getDefaultId() {
        return "";
    }

}
