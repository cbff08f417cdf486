/*
 * Plain field holder for a banner's colours, message text, image URLs, tap destination and tap
 * analytics event name.
 */
package com.dravador.data_model.models;

public class BannerInfo {
    public String background_color;
    public String right_image_url;
    public String message;
    public String text_color;
    public String image_url;
    public String destination_url;
    public String banner_tap_analytics_event;
}
