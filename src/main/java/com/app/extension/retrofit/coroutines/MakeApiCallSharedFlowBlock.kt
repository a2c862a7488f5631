package com.app.extension.retrofit.coroutines

import com.app.extension.coroutines.ioDispatcher
import com.app.extension.retrofit.retrofitResult.callError
import com.app.extension.retrofit.retrofitResult.loading
import com.app.extension.retrofit.retrofitResult.subscribe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

/**
 * Execute an api service call with a shared flow [loading] callback and [subscribe]/[callError]
 * call the callback with the result of the retrofit call
 * */
internal suspend fun <S> CoroutineScope.makeApiCallSharedFlowBlock(
    sharedFlow: RetrofitSharedFlow<S>,
    apiCall: suspend () -> Response<S>,
) {
    sharedFlow.loading()
    try {
        // The call runs on ioDispatcher; awaiting it keeps this function suspended until the
        // response or failure arrives. The supervisor scope keeps a failure from cancelling this
        // scope.
        val response = supervisorScope {
            val call = async(ioDispatcher) {
                apiCall()
            }
            call.await()
        }
        sharedFlow.subscribe(response)
    } catch (t: Throwable) {
        // Any throwable, including cancellation, goes to callError instead of propagating.
        sharedFlow.callError(t)
    }
}
