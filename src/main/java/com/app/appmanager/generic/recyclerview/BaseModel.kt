package com.app.appmanager.generic.recyclerview

/**
 * One row of a generic list: resId is the row's data-binding layout (-1 while unset), data the
 * item it shows, baseId its identity for DiffUtil and searchAttribute the text a filter matches.
 */
data class BaseModel(
    var resId: Int? = -1,
    var data: Any? = null,
    var searchAttribute: String? = "",
    var baseId: String? = null,
    var key: String? = null,
    var value: String? = null,
    var selected: Boolean = false
)
