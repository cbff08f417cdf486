/*
 * String helpers for clamped substrings, file extension checks that reject NUL characters,
 * blank-to-null conversion, and adding or removing a phone country-code prefix.
 */
package com.dravador.utils

/**
 * Both bounds are clamped to the string instead of throwing. For "hello", (-2, 10) gives "hello",
 * and (4, 2) gives "".
 */
fun String.safeSubstring(begin: Int, end: Int): String {
    val localEnd = if (end > length) length else end
    if (begin > localEnd) return ""

    val localBegin = if (begin < 0) 0 else begin

    return substring(
        localBegin,
        if (localEnd < 0) 0 else localEnd
    )
}

@Throws(IllegalArgumentException::class)
fun String.isExtensionSupported(vararg extensions: String): Boolean {
    failIfNullBytePresent(this)

    if (extensions.isEmpty()) {
        return false
    }
    val filePath = this
    val lastDot = filePath.lastIndexOf('.')
    val lastSlash = filePath.lastIndexOf('/')

    // Get substring past last dot, as long as last dot doesn't precede last slash
    // (`dev.foo/bar`).
    val actualExtension =
        if (lastDot > lastSlash) filePath.substring(lastDot + 1) else ""
    // Matching is exact and case-sensitive, so "a.PNG" does not match "png". A trailing dot gives
    // an empty extension.
    var match = false
    for (extension in extensions) {
        if (extension == actualExtension) {
            match = true
            break
        }
    }
    return match
}

private fun failIfNullBytePresent(path: String) {
    val len = path.length
    if (len > 0) {
        var i = 0
        do {
            // Every character is checked, and the first U+0000 throws before any extension work
            // runs.
            if (path[i++] == 0.toChar()) {
                throw IllegalArgumentException("Null byte present in file/path name. There are no known legitimate use cases for such data, but several injection attacks may use it")
            }
        } while (i < len)
    }
}

/**
 * Transform a blank CharSequence to null
 */
inline fun CharSequence?.blankToNull(): String? {
    return if (null == this || this.isBlank()) null else this.toString()
}

inline fun String?.stripCountryCode(countryCode: String): String? =
    this?.removePrefix(countryCode)

/**
 * An empty number is returned unchanged. Otherwise spaces are stripped before the prefix is added,
 * so " 55 12" with "+1" gives "+15512".
 */
inline fun String.appendCountryCode(countryCode: String): String =
    if (length > 0) "$countryCode${trimPhoneNumber()}" else this

inline fun String.trimPhoneNumber(): String =
    when {
        // Only an empty string throws. A blank one such as "  " trims to "".
        isEmpty() -> throw IllegalStateException("The number cannot be empty")
        else -> trim().replace(" ", "")
    }
