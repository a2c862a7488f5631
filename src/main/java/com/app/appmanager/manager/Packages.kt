/*
 * Maps a few known package names to enum entries by exact string match, so any unlisted name gives
 * NONE.
 */
package com.app.appmanager.manager

enum class Packages(var value: String){
    NONE(""),
    WHATSAPP("com.whatsapp"),
    INSTAGRAM("com.instagram.android"),
    SKYPE("com.skype.raider");

    companion object {
        fun GetType(packageName: String): Packages{
            return when(packageName){
                WHATSAPP.value -> { WHATSAPP }
                INSTAGRAM.value -> { INSTAGRAM }
                SKYPE.value -> { SKYPE }
                else -> { NONE }
            }
        }
    }
}
