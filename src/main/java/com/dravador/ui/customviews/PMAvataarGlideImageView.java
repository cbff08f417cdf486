/*
 * Builds an avatar image view that records which screen to open, and with what arguments, through
 * the parent's destination bundle and destination class. Each setter replaces the bundle outright,
 * so only the key from the latest call is present. The closet screens share one choice: the
 * feature manager's closet-redesign flag picks between the two closet fragment classes. The flag
 * is read each time a setter runs, not once at construction.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.dravador.application.PMApplication;
import com.dravador.ui.fragments.ChannelContainerFragment;
import com.dravador.ui.fragments.ClosetContainerFragment;
import com.dravador.ui.fragments.closet.ClosetContainerFragmentV2;

public class PMAvataarGlideImageView extends PMGlideImageView {

    public PMAvataarGlideImageView(Context context) {
        super(context);
        // Both constructors set the same default image resource, so code inflation and XML
        // inflation start out identical.
        this.setDefaultImage(2131231320);
    }

    public PMAvataarGlideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setDefaultImage(2131231320);
    }

    public void setUser(String poshId) {
        // A null id clears both the bundle and the destination, so a target left by an earlier
        // call does not survive.
        if (poshId != null) {
            Bundle bundle = new Bundle();
            bundle.putString("USER_ID", poshId);
            this.setBundleForDestinationFragment(bundle);

            // The flag is read on every call, so a change applies on the next bind; for example,
            // flag true with id "abc" gives ClosetContainerFragmentV2 with USER_ID "abc".
            if (PMApplication.getApplicationObject().getApplicationComponent().getFeatureManager().isClosetRedesignEnabled()) {
                setDestination(ClosetContainerFragmentV2.class);
            } else {
                setDestination(ClosetContainerFragment.class);
            }
        } else {
            this.setBundleForDestinationFragment(null);
            this.setDestination(null);
        }
    }

    /**
     * This works like setUser but stores the value under "NAME", so the closet screen receives
     * either an id or a name, never both.
     */
    public void setUserName(String userName) {
        if (userName != null) {
            Bundle bundle = new Bundle();
            bundle.putString("NAME", userName);
            this.setBundleForDestinationFragment(bundle);

            if (PMApplication.getApplicationObject().getApplicationComponent().getFeatureManager().isClosetRedesignEnabled()) {
                setDestination(ClosetContainerFragmentV2.class);
            } else {
                setDestination(ClosetContainerFragment.class);
            }
        } else {
            this.setBundleForDestinationFragment(null);
            this.setDestination(null);
        }
    }

     public void setBrand(String brandName){
        // TextUtils.isEmpty treats null and "" alike, so an empty brand clears the target, whereas
        // setUser clears only on null.
        if(TextUtils.isEmpty(brandName)){
            this.setBundleForDestinationFragment(null);
            this.setDestination(null);
        } else{
            Bundle bundle = new Bundle();
            bundle.putString("CHANNEL_TYPE", brandName);
            bundle.putString("CHANNEL_GROUP", "brand");
            this.setBundleForDestinationFragment(bundle);
            setDestination(ChannelContainerFragment.class);
        }
    }

    /**
     * There is no null check, so a null bundle still sets a closet destination; the caller's
     * bundle is passed on as given.
     */
    public void setUserBundle(Bundle bundle) {
        this.setBundleForDestinationFragment(bundle);
        if (PMApplication.getApplicationObject().getApplicationComponent().getFeatureManager().isClosetRedesignEnabled())
            setDestination(ClosetContainerFragmentV2.class);
        else
            setDestination(ClosetContainerFragment.class);
    }

    /**
     * Only the bundle is replaced and the destination stays as the last setter left it, so calling
     * this after setUser swaps USER_ID for DEEP_LINK on the same closet target.
     */
    public void setDeepLink(String deepLinkUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("DEEP_LINK", deepLinkUrl);
        this.setBundleForDestinationFragment(bundle);
    }
}
