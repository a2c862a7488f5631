/*
 * Enum of steps numbered 0 to 8 in value; GetType maps a stored number back to its step, so a
 * saved integer can restore the matching entry.
 */
package com.app.appmanager.enums

enum class KurulumType(var value:Int) {
    BOS(0),
    UYARI(1),
    ACIKLAMA(2),
    UYGULAMA_SECİMİ(3),
    UYGULAMA_TANITIM(4),
    UYARILAR(5),
    DOSYA_BULMA_OZELLIGI(6),
    İZİNLER(7),
    KURULUM_BITTI(8);


    companion object{
        fun GetType(value:Int):KurulumType
        {
            when(value)
            {
                0-> return BOS
                1-> return UYARI
                2-> return ACIKLAMA

                3-> return UYGULAMA_SECİMİ
                4-> return UYGULAMA_TANITIM

                5-> return UYARILAR
                6-> return DOSYA_BULMA_OZELLIGI

                7-> return İZİNLER
                8-> return KURULUM_BITTI
            }
            // Any number outside 0 to 8, such as 9 or -1, falls back to BOS.
            return BOS
        }
    }
}
