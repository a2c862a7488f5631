/*
 * Holds the two resource colours and curvature level for the curved background that curveIt
 * paints; the nested Builder fills these values through chained setters before building.
 */
package com.app.extension.customviews

import androidx.annotation.ColorRes

class CurvedView(
    @ColorRes val startColor: Int,
    @ColorRes val endColor: Int,
    val curvature: Curvature
) {

    enum class Curvature {
        HIGH, MEDIUM, LOW
    }

    data class Builder(
        @ColorRes var startColor: Int = 0,
        @ColorRes var endColor: Int = 0,
        var curvature: Curvature = Curvature.MEDIUM
    ) {
        fun startColor(startColor: Int) = apply { this.startColor = startColor }
        fun endColor(endColor: Int) = apply { this.endColor = endColor }
        fun curvature(curvature: Curvature) = apply { this.curvature = curvature }
        /**
         * Each setter returns the same Builder through apply, so calls chain and build reads
         * whatever values were set last.
         */
        fun build() = CurvedView(startColor, endColor, curvature)
    }
}
