/*
 * The answer to the storage access prompt (PermissionCreateListingStorageDialog): the page that
 * opens the prompt hands one in as its data and is told which button was pressed.
 */
package com.dravador.ui.fragments

interface PermissionClickListener {
    fun enableStorage()
    fun withoutStorage()
}
