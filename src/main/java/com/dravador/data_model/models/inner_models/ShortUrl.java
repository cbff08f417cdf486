/*
 * The short link the server makes for a listing or a closet, read by Gson from "short_url".
 */
package com.dravador.data_model.models.inner_models;

public class ShortUrl {
    public String short_url;
}
