/*
 * Tracks which single footer mode is active, the loader, experience button or empty view, in one
 * int, so enabling one mode replaces the previous one. Title visibility and the attached data are
 * kept apart from the mode.
 */
package com.dravador.data_model.view_state_models;

/**
 * Model to keep track of what is to be shown on footer, data, etc.
 */
public class ExperienceFooterStateModel {

    /**
     * -1 means no mode is set; isFooterShowable is true for any other value.
     */
    private int currentState = -1;

    private final int LOADER = 1;
    private final int EXPERIENCE_BUTTON  = 2;
    private final int EMPTY_CONTENT = 3;

    private Object data;

    private boolean showTitleText = false;
    public boolean isLoaderEnabled() {
        return currentState == LOADER;
    }

    public void enableLoader() {
        currentState = LOADER;
    }

    public boolean isExperienceButtonEnabled() {
        return currentState == EXPERIENCE_BUTTON;
    }

    public void enableExperienceButton() {
        currentState = EXPERIENCE_BUTTON;
    }

    public void enableEmptyView() {
        currentState = EMPTY_CONTENT;
    }

    public boolean isEmptyViewEnabled() {
        return currentState == EMPTY_CONTENT;
    }

    public boolean isFooterShowable() {
        return currentState != -1;
    }

    /**
     * Clears only the mode; showTitleText and data keep their values.
     */
    public void reset() {
        currentState = -1;
    }

    public boolean isShowTitleText() {
        return showTitleText;
    }

    public void setShowTitleText(boolean showTitleText) {
        this.showTitleText = showTitleText;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

}
