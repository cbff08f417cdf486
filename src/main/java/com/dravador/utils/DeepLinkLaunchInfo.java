/*
 * Describes how to open a deep-link destination: the launch mode, the target fragment or activity,
 * its arguments and extra behaviours kept as a set of options. A new instance defaults to fragment
 * mode with only the NONE option.
 */
package com.dravador.utils;

import android.os.Bundle;

import java.util.EnumSet;

public class DeepLinkLaunchInfo
{
    public enum Option{
        NONE,
        SWITCH_TABS,
        SHOW_DRAWER,
        REFRESH,
        LOGIN,
        LOGGED_OUT_PAGE
    }

    public enum LaunchMode {
        AS_DIALOG,
        AS_ACTIVITY,
        AS_FRAGMENT,
        AS_EXTERNAL_APP,
        AS_CHROME_CUSTOM_TAB
    }
    private LaunchMode mode = LaunchMode.AS_FRAGMENT;
    private Class launchActivity = null;
    /**
     * The set starts as {NONE}. addOption never removes NONE, so NONE can sit alongside other
     * options.
     */
    public EnumSet<Option> options = EnumSet.of(Option.NONE);
    public int tab;
    public Bundle bundle;
    public Class fragmentClass;
    public Object data;

    public  String url;
    public String destination_url;

    public DeepLinkLaunchInfo() {
    };

    /**
     * The mode stays AS_FRAGMENT unless setMode is called later.
     */
    public DeepLinkLaunchInfo(Bundle bundle, Class fragmentClass, Object data) {
        this.bundle = bundle;
        this.fragmentClass = fragmentClass;
        this.data = data;

    }

    public boolean hasOption(Option opt) { return options.contains(opt); };
    public void addOption(Option opt) { options.add(opt); }
    /**
     * Besides storing the tab, this sets SWITCH_TABS, so hasOption reports the switch. Assigning
     * the tab field directly would not set that flag.
     */
    public void setTabSwitch(int tab) { this.tab = tab; addOption(Option.SWITCH_TABS); };

    public LaunchMode getMode() {
        return mode;
    }

    public void setMode(LaunchMode mode) {
        this.mode = mode;
    }

    public void setLaunchActivity(Class launchActivity) {
        this.launchActivity = launchActivity;
    }

    public Class getLaunchActivity() {
        return this.launchActivity;
    }
}
