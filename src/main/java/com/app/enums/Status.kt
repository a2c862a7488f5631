/*
 * Defines three fixed status values for callers to switch on.
 */
package com.app.enums

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
