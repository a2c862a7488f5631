package com.app.extension.string

/**
 * True for a number with a fraction or exponent, or one too large for an Int: "1.5", "2e3";
 * false for "12" and for text that is no number.
 */
fun String.isFloat(): Boolean = toIntOrNull() == null && toFloatOrNull() != null
