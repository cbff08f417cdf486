/*
 * Stores a nullable UserSessionInfo for an androidx DataStore as encrypted protobuf bytes. A write
 * maps it through UserInfoMapper to a UserInfoSurrogate, serializes that and passes the bytes to
 * the Encryptor, a read reverses those steps, and null is kept as an empty stream.
 */
package com.dravador.local.data.store.adapters.session

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.dravador.crypto.Encryptor
import com.dravador.local.data.store.UserInfoSurrogate
import com.dravador.local.data.store.adapters.session.mappers.UserInfoMapper
import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.models.user.session.UserSessionInfo
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject

@LocalDataScope
class UserSessionInfoSerializer @Inject constructor(
    private val encryptor: Encryptor,
    private val userInfoMapper: UserInfoMapper
) : Serializer<UserSessionInfo?> {
    /**
     * DataStore returns this when nothing has been written yet.
     */
    override val defaultValue: UserSessionInfo? = null

    override suspend fun readFrom(input: InputStream): UserSessionInfo? {
        if (input.available() > 0) {
            try {
                val decryptedData = encryptor.decrypt(input)
                return userInfoMapper.to(UserInfoSurrogate.parseFrom(decryptedData))
            } catch (exception: Throwable) {
                // Any failure in decrypting, parsing or mapping is rethrown as
                // CorruptionException, so DataStore treats the stored data as corrupt.
                throw CorruptionException("Cannot parse or initialize session", exception)
            }
        } else {
            return null
        }
    }

    override suspend fun writeTo(t: UserSessionInfo?, output: OutputStream) {
        if(t != null){
            val data = userInfoMapper.from(t)
            val bytes = data.toByteArray()
            encryptor.encrypt(bytes,output)
        }else{
            // Writes zero bytes, so the next readFrom finds nothing available and returns null.
            output.write(byteArrayOf())
        }
    }
}
