/*
 * Wraps a suspending Retrofit call so its outcome reaches a LiveData scope: the response goes to
 * subscribeApiCallList, and any Throwable from the call or that handoff is emitted as
 * RetrofitResult.Error. The three private variants share one body, running the call as an async
 * child of a supervisorScope; the internal one runs it in a supplied scope's context.
 */
package com.app.extension.retrofit.coroutines

import androidx.lifecycle.LiveDataScope
import com.app.extension.retrofit.retrofitResult.RetrofitResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import retrofit2.Response

 private suspend fun <T> LiveDataScope<RetrofitResult<T>>.emitApiCallList(
        apiCall: suspend () -> Response<T>
    ) {
        // The supervisor keeps the failing async child from cancelling the parent, so await can
        // rethrow its error into the catch.
        supervisorScope {
            try {
                val res = async {
                    apiCall.invoke()
                }
                subscribeApiCallList(this@emitApiCallList, res.await())

            } catch (e: Throwable) {
                // Errors thrown inside subscribeApiCallList also land here.
                emit(RetrofitResult.Error<T>(e))
            }
        }
    }

    private suspend fun <T> LiveDataScope<RetrofitResult<T>>.emitApiCallListSecond(
        apiCall: suspend () -> Response<T>
    ) {
        supervisorScope {
            try {
                val res = async {
                    apiCall.invoke()
                }
                subscribeApiCallList(this@emitApiCallListSecond, res.await())

            } catch (e: Throwable) {
                emit(RetrofitResult.Error<T>(e))
            }
        }
    }

    private suspend fun <T> LiveDataScope<RetrofitResult<T>>.emitApiCallListThird(
        apiCall: suspend () -> Response<T>
    ) {
        supervisorScope {
            try {
                val res = async {
                    apiCall.invoke()
                }
                subscribeApiCallList(this@emitApiCallListThird, res.await())

            } catch (e: Throwable) {
                emit(RetrofitResult.Error<T>(e))
            }
        }
    }

internal suspend fun LiveDataScope<Any>.emitApiCallListAsync(
    scope: CoroutineScope, apiCall: suspend () -> Response<*>
) {
    try {
        // Runs the call in the given scope and suspends until its response arrives; a failure is
        // rethrown here without cancelling that scope.
        subscribeApiCallList(this, withContext(scope.coroutineContext) { apiCall() })
    } catch (e: Throwable) {
        // The error is typed Any to match this scope, since the response type is unknown here.
        emit(RetrofitResult.Error<Any>(e))
    }
}
