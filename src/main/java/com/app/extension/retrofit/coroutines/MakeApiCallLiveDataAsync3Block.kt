package com.app.extension.retrofit.coroutines

import androidx.lifecycle.LiveDataScope
import com.app.extension.retrofit.retrofitResult.RetrofitResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

@PublishedApi
/**
 * @param liveDataScope This is an object in which we subscribe on
 * @param apiCall Rest API was declare by Retrofit
 */
internal inline fun <reified T> makeApiCallLiveDataAsync3Block(
    liveDataScope: LiveDataScope<RetrofitResult<T>>,
    crossinline apiCall: suspend () -> Response<T>
): suspend CoroutineScope.() -> Unit {
    // Work starts only when the returned block runs; crossinline is needed because apiCall is
    // invoked inside it.
    return {
        // Failures become an Error emission instead of propagating.
        try {
            // The supervisor scope keeps a failing call from cancelling the caller's scope.
            val response = supervisorScope { async { apiCall.invoke() }.await() }
            liveDataScope.subscribeApiCall(response)
        } catch (throwable: Throwable) {
            liveDataScope.emit(RetrofitResult.Error(throwable))
        }
    }
}
