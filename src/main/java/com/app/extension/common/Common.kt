package com.app.extension.common

/**
 * value when this is true, else null: (a == b).then(1) ?: 0.
 */
infix fun <T> Boolean.then(value: T): T? = if (this) value else null
