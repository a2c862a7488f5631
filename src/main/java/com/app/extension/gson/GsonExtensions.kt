package com.app.extension.gson

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject

fun Any.toJson(): String = Gson().toJson(this)

/**
 * The parsed JSON; an empty string gives null.
 */
fun String.asJsonElement(): JsonElement? = Gson().fromJson(this, JsonElement::class.java)

/**
 * Adds value under key: JSON elements as they are, numbers and booleans as primitives, anything
 * else as its string.
 */
fun JsonObject.property(key: String, value: Any?) {
    when (value) {
        is JsonElement -> add(key, value)
        is Number -> addProperty(key, value)
        is Boolean -> addProperty(key, value)
        else -> addProperty(key, value?.toString())
    }
}
