/*
 * Exposes the app's Encryptor from the application graph. The local data store graph asks for it
 * as encryptor(), the rest of the app reads the property; both give the same object.
 */
package com.dravador.crypto.di

import com.dravador.crypto.Encryptor
import com.dravador.di.scope.AppComponent
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppComponent::class)
interface CryptoComponent {
    val encryptor: Encryptor

    fun encryptor(): Encryptor = encryptor
}
