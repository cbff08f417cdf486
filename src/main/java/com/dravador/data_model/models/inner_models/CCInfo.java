/*
 * Plain holder of card details as package-private strings; no constructor or methods.
 */
package com.dravador.data_model.models.inner_models;

public class CCInfo {
    String cc_bin;
    String cc_token;
    String cc_type;
    String expiration_month;
    String expiration_year;
    String last_4;
}
