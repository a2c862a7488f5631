/*
 * Enum that pairs each app category with an integer code; GetType turns a stored code back into
 * its entry.
 */
package com.app.appmanager.enums

enum class AppType(var value:Int) {

    EMPTY(0),
    INSTALL(1),
    SYSTEM(2),
    ALL(3);

    companion object{
        fun GetType(value:Int):AppType
        {
            when(value)
            {

                0->{
                    return EMPTY
                }
                1->{
                    return INSTALL
                }
                2->{
                    return SYSTEM
                }
                3->{

                    return ALL
                }
            }
            // Any code outside 0 to 3, such as -1 or 7, falls back to ALL.
            return ALL
        }
    }
}
