/*
 * Holds a user's name and an optional profile picture for display.
 */
package com.dravador.ui.fragments.useraccount

data class Profile(val userName: String, val profilePicture: String?)
