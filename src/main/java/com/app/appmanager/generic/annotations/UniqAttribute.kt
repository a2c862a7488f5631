/*
 * Runtime-retained field marker that reflection can check through isAnnotationPresent.
 */
package com.app.appmanager.generic.annotations

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class UniqAttribute
