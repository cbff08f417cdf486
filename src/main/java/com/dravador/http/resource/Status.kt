/*
 * Names three states, LOADING, SUCCESS and ERROR, with no data attached.
 */
package com.dravador.http.resource

enum class Status {
    LOADING,
    SUCCESS,
    ERROR;
}
