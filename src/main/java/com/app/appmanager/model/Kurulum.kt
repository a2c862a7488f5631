/*
 * A plain holder for a title, message, icon, button flag and KurulumType. It has no Parcelable or
 * Room support.
 */
package com.app.appmanager.model

import com.app.appmanager.enums.KurulumType

class Kurulum {
    /**
     * The property initializers below run before this body, so the arguments always overwrite
     * those defaults.
     */
    constructor(
        id: Int? = -1,
        title: String? = "",
        message: String? = "",
        icon: Int? = -1,
        btn: Boolean = false,
        type: KurulumType? = KurulumType.BOS
    ) {
        this.id = id
        this.title = title
        this.message = message
        this.icon = icon
        this.btn = btn
        this.type = type
    }

    var id: Int? = -1
    var title: String? = ""
    var message: String? = ""
    var icon: Int? = -1
    var btn: Boolean = false
    var type: KurulumType? = KurulumType.BOS
}
