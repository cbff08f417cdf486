package com.dravador.data_model.models;

/**
 * Model object to represents assigned test features
 *
 */
public class FeaturesTest {

    class FeatureSettings {

    }

    public int schema_version;
    public String visitor_segment;
    public String updated_at;
    /**
     * feature_settings starts as a non-null, empty FeatureSettings with no fields.
     */
    public FeatureSettings feature_settings = new FeatureSettings();

}
