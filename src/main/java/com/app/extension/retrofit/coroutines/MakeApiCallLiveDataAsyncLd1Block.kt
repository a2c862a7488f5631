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
internal inline fun <reified T> makeApiCallLiveDataAsyncLd1Block(
    liveDataScope: LiveDataScope<RetrofitResult<T>>,
    crossinline apiCall: suspend () -> Response<T>
): suspend CoroutineScope.() -> Unit {
    // The call runs only when the returned block is executed; apiCall is crossinline because it is
    // invoked from this lambda.
    return {
        // Errors are emitted, not rethrown.
        try {
            // The supervisor scope keeps a failing call from cancelling the caller's scope.
            val response = supervisorScope { async { apiCall.invoke() }.await() }
            liveDataScope.subscribeApiCall(response)
        } catch (throwable: Throwable) {
            liveDataScope.emit(RetrofitResult.Error(throwable))
        }
    }
}
