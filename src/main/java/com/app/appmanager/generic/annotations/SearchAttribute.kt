/*
 * Marks a field, with runtime retention, so reflection can find it on objects.
 */
package com.app.appmanager.generic.annotations

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class SearchAttribute
