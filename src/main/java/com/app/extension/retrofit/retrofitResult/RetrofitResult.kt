package com.app.extension.retrofit.retrofitResult

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.HttpException
import retrofit2.Response

/**
 * State of an API call: Loading, then Success with the response body or Error with the cause.
 */
sealed class RetrofitResult<out T> {
    object Loading : RetrofitResult<Nothing>()
    data class Success<out T>(val data: T?) : RetrofitResult<T>()
    data class Error<out T>(val throwable: Throwable) : RetrofitResult<T>()
}

val retrofitLoading: RetrofitResult<Nothing> = RetrofitResult.Loading

/**
 * Success with the body of a successful response, Error with an HttpException otherwise. Without
 * includeEmptyData, a missing body or an empty list is an Error too.
 */
fun retrofitSubscribeList(response: Response<*>, includeEmptyData: Boolean): RetrofitResult<Any?> {
    val body = response.body()
    return when {
        !response.isSuccessful -> RetrofitResult.Error(HttpException(response))
        !includeEmptyData && (body == null || (body as? Collection<*>)?.isEmpty() == true) ->
            RetrofitResult.Error(NoSuchElementException("Response has no data"))
        else -> RetrofitResult.Success(body)
    }
}

fun retrofitCallError(t: Throwable): RetrofitResult<Nothing> = RetrofitResult.Error(t)

suspend fun <T> MutableSharedFlow<RetrofitResult<T>>.loading() = emit(RetrofitResult.Loading)

@Suppress("UNCHECKED_CAST")
suspend fun <T> MutableSharedFlow<RetrofitResult<T>>.subscribe(response: Response<*>) =
    emit(retrofitSubscribeList(response, true) as RetrofitResult<T>)

@Suppress("UNCHECKED_CAST")
suspend fun <T> MutableSharedFlow<RetrofitResult<T>>.subscribeList(response: Response<*>, includeEmptyData: Boolean) =
    emit(retrofitSubscribeList(response, includeEmptyData) as RetrofitResult<T>)

suspend fun <T> MutableSharedFlow<RetrofitResult<T>>.callError(t: Throwable) = emit(retrofitCallError(t))

fun MutableStateFlow<Any?>.loading() {
    value = retrofitLoading
}

fun MutableStateFlow<Any?>.subscribe(response: Response<*>) {
    value = retrofitSubscribeList(response, true)
}

fun MutableStateFlow<Any?>.callError(t: Throwable) {
    value = retrofitCallError(t)
}
