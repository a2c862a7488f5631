package com.app.extension.retrofit.coroutines

import kotlinx.coroutines.CoroutineScope

@PublishedApi
/**
 * Will be return result of rest API
 *
 * @param apiCall Rest API was declare by Retrofit
 */
internal inline fun <reified T> makeApiCallLiveDataAsyncRes(
    crossinline apiCall: suspend () -> T
): suspend CoroutineScope.() -> T? {
    return {
        // Exceptions from apiCall are not caught here; they reach the caller.
        apiCall.invoke()
    }
}
