/*
 * Names the cache slots, each with the integer that CacheManager uses as its map key.
 */
package com.app.appmanager.manager

enum class CacheType(var value: Int){
    EMPTY(0),
    CACHE_INSTALL_APP(1),
    CACHE_SYSTEM_APP(2),
    CACHE_ALL_APP(3),
    CACHE_FAVORITE_APP(4);

    companion object {
        /**
         * Values other than 0 to 4 fall back to CACHE_ALL_APP.
         */
        fun GetType(value: Int): CacheType{
            // For example, GetType(7) and GetType(3) both return CACHE_ALL_APP.
            return when(value){
                0 -> { EMPTY }
                1 -> { CACHE_INSTALL_APP }
                2 -> { CACHE_SYSTEM_APP }
                3 -> { CACHE_ALL_APP }
                4 -> { CACHE_FAVORITE_APP }
                else -> { CACHE_ALL_APP }
            }
        }
    }
}
