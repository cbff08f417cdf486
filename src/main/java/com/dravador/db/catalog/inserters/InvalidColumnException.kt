/*
 * Tells that a bulk insert asked a preparer for a column index it does not have.
 */
package com.dravador.db.catalog.inserters

class InvalidColumnException(message: String) : Exception(message)
