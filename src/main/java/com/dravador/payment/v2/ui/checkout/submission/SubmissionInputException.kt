/*
 * Private IllegalStateException subclass with a message, usable only within this file.
 */
package com.dravador.payment.v2.ui.checkout.submission

class SubmissionInputException(message: String) : IllegalStateException(message)
