/*
 * Abstract base whose subclasses inherit the string fields fvv_id and min_app_version.
 */
package com.dravador.data_model.models.inner_models;

public abstract class Feature {
    String fvv_id;
    String min_app_version;
}
