/*
 * Signals a missing state code and puts the code in its message.
 */
package com.dravador.models.i18n

class StateNotFoundException(stateCode: String): IllegalStateException("$stateCode State Not found")
