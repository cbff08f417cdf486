/*
 * The Facebook permissions the app asks for, as bits of an access level: public profile 1,
 * e-mail 2, friends list 4 (so finding friends asks for 5 and sharing for 7). Converts a level to
 * the permission names Facebook login takes, and a granted permission name back to its bit.
 */
package com.dravador.external;

import java.util.LinkedHashSet;
import java.util.Set;

public class FBPermissionStates {
    public static final int PUBLIC_PROFILE_PERMISSION = 1;
    public static final int EMAIL_PERMISSION = 2;
    public static final int FRIENDS_PERMISSION = 4;

    private static final String PUBLIC_PROFILE = "public_profile";
    private static final String EMAIL = "email";
    private static final String USER_FRIENDS = "user_friends";

    /** The permission names whose bits are set in accessLevel, in the order above. */
    public static Set<String> getPermissionStringSet(int accessLevel) {
        Set<String> permissions = new LinkedHashSet<>();
        if ((accessLevel & PUBLIC_PROFILE_PERMISSION) != 0) {
            permissions.add(PUBLIC_PROFILE);
        }
        if ((accessLevel & EMAIL_PERMISSION) != 0) {
            permissions.add(EMAIL);
        }
        if ((accessLevel & FRIENDS_PERMISSION) != 0) {
            permissions.add(USER_FRIENDS);
        }
        return permissions;
    }

    /** The bit of a permission name; 0 for a permission the app does not ask for. */
    public static int getMaskFromString(String permission) {
        if (PUBLIC_PROFILE.equals(permission)) {
            return PUBLIC_PROFILE_PERMISSION;
        }
        if (EMAIL.equals(permission)) {
            return EMAIL_PERMISSION;
        }
        if (USER_FRIENDS.equals(permission)) {
            return FRIENDS_PERMISSION;
        }
        return 0;
    }
}
