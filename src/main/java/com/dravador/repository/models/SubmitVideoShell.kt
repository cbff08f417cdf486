/*
 * The body that submits an uploaded story or listing video: only its new status, which Gson writes
 * as {"status": "..."}.
 */
package com.dravador.repository.models

data class SubmitVideoShell(val status: String)
