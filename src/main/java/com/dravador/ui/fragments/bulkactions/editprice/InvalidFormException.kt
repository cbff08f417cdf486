/*
 * Exception type with no message or fields.
 */
package com.dravador.ui.fragments.bulkactions.editprice

class InvalidFormException : Exception()
