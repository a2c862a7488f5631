/*
 * Pairs a nullable File with a nullable type string, both read-only.
 */
package com.app.appmanager.model

import java.io.File

class Media(
    val file: File?, val type: String?
)
