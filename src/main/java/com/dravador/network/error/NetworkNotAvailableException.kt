/*
 * Thrown before a request goes out when the device has no usable network connection.
 */
package com.dravador.network.error

import java.io.IOException

class NetworkNotAvailableException : IOException("No network connection is available.")
