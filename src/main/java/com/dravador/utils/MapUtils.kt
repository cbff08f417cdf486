/*
 * Reshapes maps by dropping null values, turning values into strings, or flattening nested
 * HashMaps into bracketed keys.
 */
package com.dravador.utils

import com.google.gson.Gson

fun <Key, Value: Any> Map<Key, Value?>?.filterMapByNull(): Map<Key, Value> {
    // A null receiver gives an empty map.
    this ?: return emptyMap()
    return buildMap {
        this@filterMapByNull.forEach { (key, value) ->
            if (value != null)
                put(key, value)
        }
    }
}

fun <Key> Map<Key, Any?>?.convertToStringMap(): Map<Key, String> {
    this ?: return emptyMap()
    val gson = Gson()
    return buildMap {
        this@convertToStringMap.forEach { (key, value) ->
            put(key, when(value) {
                is String -> value
                // Null values become empty strings rather than being dropped; other non-String
                // values are serialized as JSON.
                null -> ""
                else -> gson.toJson(value)
            })
        }
    }
}

fun convertToNestedFormMap(key: String, objMap: Any, outputMap: HashMap<String, String>) {
    when (objMap) {
        is java.util.HashMap<*, *> -> {
            // Each nested key is appended in brackets, so key "a" holding {"b": "1"} yields "a[b]"
            // mapped to "1".
            objMap.forEach { (key1, value) ->
                convertToNestedFormMap(key + "[" + key1 + "]", value!!, outputMap)
            }
        }
        else -> {
            // Leaf values must be Strings, or the cast throws ClassCastException.
            outputMap[key] = objMap as String
        }
    }
}
