/*
 * Carries one public string field, target_url, which stays null until set.
 */
package com.dravador.data_model.models;

public class MoreInfo {
    public String target_url;
}
