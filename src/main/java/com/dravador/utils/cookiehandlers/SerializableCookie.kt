/*
 * A cookie in Java serialization form, as the older cookie store kept them in shared preferences
 * (hex strings of the serialized bytes). It writes and reads the cookie's fields in a fixed
 * order: name, value, comment, comment URL, domain, max age, path, port list, version, secure,
 * discard, HTTP-only, creation time.
 */
package com.dravador.utils.cookiehandlers

import com.dravador.models.cookies.PersistentCookie
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

class SerializableCookie(cookie: PersistentCookie) : Serializable {

    @Transient
    var cookie: PersistentCookie = cookie
        private set

    @Throws(IOException::class)
    private fun writeObject(out: ObjectOutputStream) {
        out.writeObject(cookie.name)
        out.writeObject(cookie.value)
        out.writeObject(cookie.comment)
        out.writeObject(cookie.commentURL)
        out.writeObject(cookie.domain)
        out.writeLong(cookie.maxAge)
        out.writeObject(cookie.path)
        out.writeObject(cookie.portList)
        out.writeInt(cookie.version)
        out.writeBoolean(cookie.secure)
        out.writeBoolean(cookie.toDiscard)
        out.writeBoolean(cookie.httpOnly)
        out.writeLong(cookie.whenCreated)
    }

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(input: ObjectInputStream) {
        val name = input.readObject() as String
        val value = input.readObject() as String?
        val comment = input.readObject() as String?
        val commentURL = input.readObject() as String?
        val domain = input.readObject() as String?
        val maxAge = input.readLong()
        val path = input.readObject() as String?
        val portList = input.readObject() as String?
        val version = input.readInt()
        val secure = input.readBoolean()
        val toDiscard = input.readBoolean()
        val httpOnly = input.readBoolean()
        val whenCreated = input.readLong()
        cookie = PersistentCookie(
            name = name,
            value = value,
            domain = domain,
            whenCreated = whenCreated,
            comment = comment,
            commentURL = commentURL,
            path = path,
            portList = portList,
            secure = secure,
            httpOnly = httpOnly,
            toDiscard = toDiscard,
            maxAge = maxAge,
            version = version,
        )
    }

    private companion object {
        private const val serialVersionUID = 1L
    }
}
