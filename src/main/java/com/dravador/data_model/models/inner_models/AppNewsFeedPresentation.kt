/*
 * Carries the news feed Style from the android Feature, which is null by default.
 */
package com.dravador.data_model.models.inner_models

class AppNewsFeedPresentation(val android: Feature) : com.dravador.data_model.models.inner_models.Feature() {

    class Feature(val style: Style? = null)
}
