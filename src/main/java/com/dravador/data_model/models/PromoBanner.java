/*
 * Public fields hold banner text, colour strings, two pictures, a target and a destination URL,
 * all set directly; only name has a getter.
 */
package com.dravador.data_model.models;

import com.dravador.data_model.models.inner_models.Picture;
import com.dravador.data_model.models.news.Target;

public class PromoBanner {
    public static final String OFFERS_NON_LIKER = "offer_to_non_liker";

    public String name;
    public String text;
    public String bg_color;
    public String text_color;
    public Picture icon_image;
    public Picture right_image;
    public Target target;
    public String destination_url;


    public String getName() {
        return name;
    }
}
