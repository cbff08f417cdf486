/*
 * Callback with one method, askPermission, for implementers to request a permission.
 */
package com.dravador.utils.permissions

interface PermissionAlwaysDeniedHelpPromptListener {
    fun askPermission()
}
