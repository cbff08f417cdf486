/*
 * Carries one status string, with value equality as a data class.
 */
package com.dravador.repository.stories

internal data class SubmitStoryShell(val status: String)
