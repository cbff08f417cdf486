/*
 * Private IllegalStateException subclass with a message, usable only within this file.
 */
package com.dravador.payment.v2.ui.checkout.submission

private class SubmissionInputException(message: String) : IllegalStateException(message)
