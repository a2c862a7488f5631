package com.app.extension.retrofit.coroutines

import androidx.lifecycle.LiveDataScope
import com.app.extension.retrofit.retrofitResult.RetrofitResult
import com.app.extension.retrofit.retrofitResult.retrofitSubscribeList
import kotlinx.coroutines.flow.MutableSharedFlow
import retrofit2.Response

typealias RetrofitSharedFlow<T> = MutableSharedFlow<RetrofitResult<T>>

/**
 * Emits the response as RetrofitResult: Success with its body, or Error when it failed.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> LiveDataScope<RetrofitResult<T>>.subscribeApiCall(response: Response<T>) =
    emit(retrofitSubscribeList(response, true) as RetrofitResult<T>)

/**
 * Emits the response into scope as RetrofitResult; an empty list is still a Success.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> subscribeApiCallList(scope: LiveDataScope<T>, response: Response<*>) =
    scope.emit(retrofitSubscribeList(response, true) as T)
