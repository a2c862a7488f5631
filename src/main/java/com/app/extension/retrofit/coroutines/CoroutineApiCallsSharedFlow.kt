/*
 * Launches an API call in a coroutine and reports its progress into the given shared flow: loading
 * first, then the awaited response through subscribeList or subscribe, or callError if the call or
 * that handling throws. The call itself runs on ioDispatcher inside async and is awaited before
 * anything further is emitted.
 */
package com.app.extension.retrofit.coroutines

import com.app.extension.coroutines.ioDispatcher
import com.app.extension.retrofit.retrofitResult.RetrofitResult
import com.app.extension.retrofit.retrofitResult.callError
import com.app.extension.retrofit.retrofitResult.loading
import com.app.extension.retrofit.retrofitResult.subscribe
import com.app.extension.retrofit.retrofitResult.subscribeList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

/**
 * Coroutine version of ListCall returning SharedFlow.
 * Supports List<T> and Page<T>
 */
inline fun CoroutineScope.makeApiCallListSharedFlow(
    sharedFlow: MutableSharedFlow<RetrofitResult<Any>>,
    includeEmptyData: Boolean,
    crossinline apiCall: suspend () -> Response<*>
) = launch {
    // supervisorScope keeps a failing async child from cancelling this scope, so its exception
    // reaches the catch through await.
    supervisorScope {
        sharedFlow.loading<Any>()
        try {
            // await rethrows any exception from apiCall here.
            val response = async(ioDispatcher) {
                apiCall()
            }.await()

            // includeEmptyData is passed through unchanged to subscribeList.
            sharedFlow.subscribeList(response, includeEmptyData)
        } catch (ex: Throwable) {
            sharedFlow.callError(ex)
        }
    }
}

/**
 * Coroutine version of Retrofit Call<T> returning SharedFlow.
 */
inline fun CoroutineScope.makeApiCallSharedFlow(
    sharedFlow: MutableSharedFlow<RetrofitResult<Any>>,
    crossinline apiCall: suspend () -> Response<*>
) = launch {
    supervisorScope {
        sharedFlow.loading<Any>()
        try {
            val response = async(ioDispatcher) {
                apiCall()
            }.await()

            sharedFlow.subscribe(response)
        } catch (ex: Throwable) {
            sharedFlow.callError(ex)
        }
    }
}
