/*
 * Derives the native-ad count and spacing for a list from its size and the fixed AD_OFFSET.
 */
package com.app.appmanager.common

class AdUtility {
    companion object {
        var AD_INTERSTITIAL = 25

        val AD_OFFSET = 3

        fun getAdNativeSize(listSize: Int): Int = when (listSize) {
            0 -> 1
            1 -> 1
            2 -> 1
            3 -> 1
            4 -> 1
            5 -> 1
            else -> if ((listSize / AD_OFFSET) > 5) {
                3
            } else {
                listSize / AD_OFFSET
            }
        }

        fun getAdNativeOffset(listSize: Int): Int = when {
            listSize < 7 -> 1
            else -> AD_OFFSET
        }
    }
}
