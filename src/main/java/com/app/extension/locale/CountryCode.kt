/*
 * Enumerates three-letter country codes, led by an UNKNOWN entry ahead of all listed countries.
 */
package com.app.extension.locale

enum class CountryCode {
    /**
     * UNKNOWN is declared first, so its ordinal is 0; inserting or reordering entries shifts every
     * later ordinal.
     */
    UNKNOWN,

    ALB, AND, ARE, ARG, AUS, AUT, BEL, BGR, BHR, BHS, BIH, BLR, BRA,
    BRN, BWA, CAN, CHE, CHL, CHN, CYM, CZE, DEU, DNK, EGY, ESP, EST, FIN,
    FRA, GBR, GIB, GLP, GRC, GUF, GUY, HKG, HRV, HUN, IDN, IND, IRL, ISL,
    ITA, JEY, JOR, KWT, KOS, LBN, LIE, LTU, LUX, LVA, MCO, MDA, MEX, MKD,
    MLT, MNE, MTQ, MYS, NLD, NOR, NZL, OMN, POL, PRI, PRT, QAT, REU, ROU,
    RUS, SAU, SGP, SMR, SRB, SVK, SVN, SWE, SWZ, THA, TUR, TWN, UKR, USA,
    VAT, VEN, VIR, ZAF
}
