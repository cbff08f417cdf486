/*
 * Holds one shared instance, built when the holder class is first loaded by
 * getVisitorFeatureManager.
 */
package com.dravador.utils.visitor_features;

public class VisitorFeatureManager {

    private static class SingletonHolder {
        public static final VisitorFeatureManager INSTANCE = new VisitorFeatureManager();
    }

    public static VisitorFeatureManager getVisitorFeatureManager() {
        return SingletonHolder.INSTANCE;
    }
}
