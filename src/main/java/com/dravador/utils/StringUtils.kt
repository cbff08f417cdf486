/*
 * Offers String helpers for bounds-tolerant substrings, file-extension checks that reject NUL
 * characters, blank-to-null conversion, and adding or removing a phone country-code prefix.
 */
package com.dravador.utils

fun String.safeSubstring(start : Int, end : Int) : String {
        // End is clamped to the length, so "abc".safeSubstring(1, 10) gives "bc".
        val _end = if (end > this.length) {
            this.length
        }
        else {
            end
        }
        if (start > _end) {
           return ""
        }

        // Negative bounds become 0, so start -2 with end -1 gives "".
        return this.substring(kotlin.math.max(0,start), kotlin.math.max(0,_end))
     }


@Throws(IllegalArgumentException::class)
fun String.isExtensionSupported(vararg extensions: String): Boolean {
    // The NUL check runs before the empty-extensions check, so a NUL throws even when no
    // extensions are given.
    failIfNullBytePresent(this)
    if (extensions.isEmpty()) {
        return false
    }
    val lastDotIndex = lastIndexOf('.')
    val lastSlashIndex = lastIndexOf('/')
    // Only text after the last dot counts, and only when no slash follows it: "x.tar.gz" gives
    // "gz", and "a.b/c" gives "". The match is exact and case-sensitive.
    val ext = when {
        lastSlashIndex > lastDotIndex -> ""
        lastDotIndex == -1 -> ""
        else -> substring(lastDotIndex + 1)
    }

    return extensions.any { it == ext }
}

private fun failIfNullBytePresent (path: String) {
    for (i in path.indices) {
        if (path[i] == '\u0000') {
            throw IllegalArgumentException("Null byte present in file/path name. There are no " +
                    "known legitimate use cases for such data, but several injection attacks may " +
                    "use it")
        }
    }
}

fun CharSequence?.blankToNull(): String? =
    if (this.isNullOrBlank()) {
        null
    } else {
        this.toString()
    }

fun String?.stripCountryCode(countryCode: String): String? {
    return this?.removePrefix(countryCode)
}

fun String.appendCountryCode(countryCode: String): String {
    // An empty number stays unchanged, so the check in trimPhoneNumber is never reached from here.
    return if (this.isNotEmpty()) {
        "${countryCode}${this.trimPhoneNumber()}"
    } else {
        this
    }
}

fun String.trimPhoneNumber(): String {
    // An empty receiver throws IllegalStateException.
    check(this.isNotEmpty()) { "The number cannot be empty" }

    return this.trim().replace(" ", "")
}
