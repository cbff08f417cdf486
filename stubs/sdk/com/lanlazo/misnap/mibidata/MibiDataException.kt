/*
 * Stand-in for the MiSnap capture SDK's MiBi data error (the SDK is not served).
 */
package com.lanlazo.misnap.mibidata

class MibiDataException(message: String, cause: Throwable? = null) : Exception(message, cause)
