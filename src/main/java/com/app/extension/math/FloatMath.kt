/*
 * Wraps java.lang.Math functions for Float callers. Most functions widen their arguments to
 * Double, call the matching Math method, and narrow the result back to Float, so each result is
 * rounded twice: once in double precision, then to float. nextAfter and clamp instead call Math
 * overloads that take or return Float directly. The object holds only two read-only constants and
 * no other state.
 */
package com.app.extension.math

object FloatMath {

    // Precalculate PI and E
    val PI: Float = Math.PI.toFloat()

    /**
     * Narrowed once at initialisation, so every caller reuses the same rounded float.
     */
    val E: Float = Math.E.toFloat()

    /**
     * Returns the trigonometric sine of an angle.
     *
     * @param value an angle, in radians.
     * @return the sine of the argument.
     */
    fun sin(value: Float): Float {
        // Inputs are already float-rounded, so sin(PI) returns about -8.74e-8 rather than 0, since
        // the float PI is slightly larger than the exact value.
        return Math.sin(value.toDouble()).toFloat()
    }

    /**
     * Returns the trigonometric cosine of an angle.
     *
     * @param value an angle, in radians.
     * @return the cosine of the argument.
     */
    fun cos(value: Float): Float {
        return Math.cos(value.toDouble()).toFloat()
    }

    fun tan(value: Float): Float {
        return Math.tan(value.toDouble()).toFloat()
    }

    fun sqrt(value: Float): Float {
        return Math.sqrt(value.toDouble()).toFloat()
    }

    fun acos(value: Float): Float {
        // Inputs outside -1..1 give NaN, as they do for Math.acos and Math.asin.
        return Math.acos(value.toDouble()).toFloat()
    }

    fun asin(value: Float): Float {
        return Math.asin(value.toDouble()).toFloat()
    }

    fun atan(value: Float): Float {
        return Math.atan(value.toDouble()).toFloat()
    }

    fun atan2(x: Float, y: Float): Float {
        // The first parameter goes into Math.atan2's first slot, which Math treats as the
        // ordinate, so atan2(1f, 0f) returns PI/2.
        return Math.atan2(x.toDouble(), y.toDouble()).toFloat()
    }

    fun pow(x: Float, y: Float): Float {
        // Results above the Float range narrow to Infinity: pow(10f, 39f) is 1e39 as a Double but
        // Infinity as a Float.
        return Math.pow(x.toDouble(), y.toDouble()).toFloat()
    }

    fun ceil(x: Float): Float {
        return Math.ceil(x.toDouble()).toFloat()
    }

    fun floor(x: Float): Float {
        return Math.floor(x.toDouble()).toFloat()
    }

    fun toRadians(angdeg: Float): Float {
        // toRadians(180f) narrows the Double pi and so returns the same value as PI.
        return Math.toRadians(angdeg.toDouble()).toFloat()
    }

    fun toDegrees(angrad: Float): Float {
        return Math.toDegrees(angrad.toDouble()).toFloat()
    }

    fun exp(x: Float): Float {
        return Math.exp(x.toDouble()).toFloat()
    }

    fun log(x: Float): Float {
        // Zero gives negative Infinity and negative inputs give NaN.
        return Math.log(x.toDouble()).toFloat()
    }

    fun log10(x: Float): Float {
        return Math.log10(x.toDouble()).toFloat()
    }

    fun cbrt(x: Float): Float {
        return Math.cbrt(x.toDouble()).toFloat()
    }

    fun IEEEremainder(x: Float, y: Float): Float {
        return Math.IEEEremainder(x.toDouble(), y.toDouble()).toFloat()
    }

    fun rint(x: Float): Float {
        // Halfway values round to the even neighbour: rint(2.5f) is 2.0f.
        return Math.rint(x.toDouble()).toFloat()
    }

    fun sinh(x: Float): Float {
        return Math.sinh(x.toDouble()).toFloat()
    }

    fun cosh(x: Float): Float {
        return Math.cosh(x.toDouble()).toFloat()
    }

    fun tanh(x: Float): Float {
        return Math.tanh(x.toDouble()).toFloat()
    }

    fun expm1(x: Float): Float {
        return Math.expm1(x.toDouble()).toFloat()
    }

    fun log1p(x: Float): Float {
        return Math.log1p(x.toDouble()).toFloat()
    }

    fun nextAfter(start: Float, direction: Float): Float =
        Math.nextAfter(start, direction.toDouble())

    /**
     * Clamps the given value to the range min &le; value &le; max.
     */
    fun clamp(value: Float, min: Float, max: Float): Float = Math.max(min, Math.min(value, max))
}
