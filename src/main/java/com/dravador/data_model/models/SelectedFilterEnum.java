/*
 * Lists fifteen filter kinds as constants with no fields or methods.
 */
package com.dravador.data_model.models;

public enum SelectedFilterEnum {
    CATEGORY,
    SUB_CATEGORY,
    BRAND,
    CONDITION,
    SIZE,
    AVAILABILITY,
    PRICE,
    COLOR,
    SORT,
    LOCATION,
    TYPE,
    COLLEGE,
    QUERY,
    MASTER,
    SHIPPING
}
