/*
 * Enum of list sort orders, each with an integer code in value and a display label in text;
 * GetType restores an order from its code.
 */
package com.app.appmanager.enums

enum class SortType(var value:Int,var text:String) {
    DEFAULT(0,"Sıralama yapma"),
    ALPHABETICALASC(1,"A-Z sırala"),
    ALPHABETICALDESC(2,"Z-A sırala"),
    DATEASC(3,"tarihe gore kucukten buyuge"),
    DATEDESC(4,"tarihe gore buyukten kucuge"),
    APPSIZEASC(5,"boyuta gore sırala"),
    APPSIZEDESC(6,"boyuta gore sırala");

    companion object{
        /**
         * Codes 0 to 6 map one to one to the entries in declaration order, for example 4 gives
         * DATEDESC.
         */
        fun GetType(value:Int):SortType
        {
            when(value)
            {
                0->{

                    return DEFAULT
                }
                1->{

                    return ALPHABETICALASC
                }

                2->{

                    return ALPHABETICALDESC
                }
                3->{

                    return DATEASC
                }
                4->{

                    return DATEDESC
                }
                5->{

                    return APPSIZEASC
                }
                6->{

                    return APPSIZEDESC
                }
            }
            // Unknown codes, such as 7 or -1, fall back to DEFAULT.
            return DEFAULT
        }
    }
}
