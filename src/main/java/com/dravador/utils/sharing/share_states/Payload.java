/*
 * Plain holder of share text fields, with no logic; every field starts as null.
 */
package com.dravador.utils.sharing.share_states;

public class Payload {


    public String url;
    public String title;
    public String subject;
    public String image_url;
    public String message;
    public String placeholder;
    public String description;
    public String body;
    public String plain_body;
}
