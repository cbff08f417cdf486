/*
 * Provides the Encryptor: AES with a key held in the Android key store, or, where the device has
 * no usable key store, the NoopEncryptor, so stored data stays readable either way.
 */
package com.dravador.crypto.di

import com.dravador.crypto.Encryptor
import com.dravador.crypto.impl.AesCipherProvider
import com.dravador.crypto.impl.EncryptorImpl
import com.dravador.crypto.impl.NoopEncryptor
import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides
import java.security.GeneralSecurityException
import java.security.KeyStore
import javax.inject.Named
import javax.inject.Provider

@Module
@ContributesTo(AppComponent::class)
object CryptoModule {

    @Provides
    @Named("keyName")
    fun providesKeyName(): String = "dravador_session_key"

    @Provides
    @Named("keyStoreName")
    fun providesKeyStoreName(): String = "AndroidKeyStore"

    @Provides
    @SingleIn(AppComponent::class)
    fun provideKeyStore(@Named("keyStoreName") keyStoreName: String): KeyStore =
        KeyStore.getInstance(keyStoreName).apply { load(null) }

    /**
     * The AES encryptor is tried first, with one round trip, so a key store that exists but can't
     * make or use the key is found out here and not when the session is first read.
     */
    @Provides
    @SingleIn(AppComponent::class)
    fun encryptor(aesCipherProvider: Provider<AesCipherProvider>, noopEncryptor: Provider<NoopEncryptor>): Encryptor =
        try {
            EncryptorImpl(aesCipherProvider.get()).also { encryptor ->
                val out = java.io.ByteArrayOutputStream()
                encryptor.encrypt(byteArrayOf(1), out)
                encryptor.decrypt(out.toByteArray().inputStream())
            }
        } catch (e: GeneralSecurityException) {
            noopEncryptor.get()
        } catch (e: java.io.IOException) {
            noopEncryptor.get()
        }
}
