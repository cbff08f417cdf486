/*
 * Features whose start waits for the server's feature settings: each is registered by its
 * feature name with the work that starts it. When new settings arrive, FeatureManager goes
 * through them and starts the ones the settings turn on.
 */
package com.dravador.utils;

import java.util.LinkedHashMap;
import java.util.Map;

public class PMDeferredFeature {
    private static PMDeferredFeature deferredFeature;

    private final Map<String, Runnable> deferredFeatures = new LinkedHashMap<>();

    public static synchronized PMDeferredFeature getDeferredFeature() {
        if (deferredFeature == null) {
            deferredFeature = new PMDeferredFeature();
        }
        return deferredFeature;
    }

    public synchronized void addDeferredFeature(String featureName, Runnable start) {
        deferredFeatures.put(featureName, start);
    }

    public synchronized Map<String, Runnable> getAllDeferredFeatures() {
        return new LinkedHashMap<>(deferredFeatures);
    }
}
