package com.app.extension.retrofit.coroutines

import androidx.lifecycle.LiveDataScope
import com.app.extension.retrofit.retrofitResult.RetrofitResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import retrofit2.Response

internal suspend fun LiveDataScope<Any>.emitApiCallListAsync(
    scope: CoroutineScope, apiCall: suspend () -> Response<*>
) {
    try {
        // Runs the call in the given scope and suspends until its response arrives.
        subscribeApiCallList(this, scope.async { apiCall() }.await())
    } catch (e: Throwable) {
        // Failures from the call or from subscribing are emitted as an Error, not thrown.
        emit(RetrofitResult.Error(e))
    }
}
