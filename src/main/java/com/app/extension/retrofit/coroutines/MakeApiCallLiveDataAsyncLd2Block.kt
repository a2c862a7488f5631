package com.app.extension.retrofit.coroutines

import androidx.lifecycle.LiveDataScope
import com.app.extension.retrofit.retrofitResult.RetrofitResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

/**
 * Lets public inline functions inline this internal function.
 */
@PublishedApi
/**
 * Runs the API call asynchronously and emits its result, or an error, into the live data scope.
 *
 * @param liveDataScope This is an object in which we subscribe on
 * @param apiCall Rest API was declare by Retrofit
 */
internal inline fun <reified T> makeApiCallLiveDataAsyncLd2Block(
    liveDataScope: LiveDataScope<RetrofitResult<T>>,
    crossinline apiCall: suspend () -> Response<T>
): suspend CoroutineScope.() -> Unit {
    // Nothing executes until the caller runs this block.
    return {
        try {
            // await rethrows any exception from apiCall, so it reaches the catch below; the
            // supervisor scope keeps that failure from cancelling the caller's scope.
            val response = supervisorScope { async { apiCall.invoke() }.await() }
            liveDataScope.subscribeApiCall(response)
        } catch (throwable: Throwable) {
            liveDataScope.emit(RetrofitResult.Error(throwable))
        }
    }
}
