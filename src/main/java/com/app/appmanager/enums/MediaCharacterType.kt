/*
 * Enum of media kinds, each tied to a marker string; GetType scans the entries in declaration
 * order and returns the first whose marker the text contains, else NONE, including for null text.
 */
package com.app.appmanager.enums

enum class MediaCharacterType(var value:String) {
    IMAGE("\uD83D\uDCF7"),
    VIDEO("\uD83C\uDFA5"),
    GIF("\uD83D\uDC7E "),
    AUDIO("\uD83C\uDFA4"),
    NONE("");

    companion object{
        fun GetType(text:String?):MediaCharacterType
        {
            MediaCharacterType.values().forEach {
                if(text?.contains(it.value)==true)
                    return it

            }

            return NONE
        }
    }

}
