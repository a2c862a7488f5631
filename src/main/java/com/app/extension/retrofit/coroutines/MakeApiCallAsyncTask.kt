package com.app.extension.retrofit.coroutines

import com.app.extension.coroutines.ioDispatcher
import com.app.extension.retrofit.retrofitResult.callError
import com.app.extension.retrofit.retrofitResult.loading
import com.app.extension.retrofit.retrofitResult.subscribe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

/**
 * Runs [apiCall] and publishes its outcome to [retrofitResult].
 * @param retrofitResult state that receives loading, result and error values
 * @param apiCall a suspendable function, which calls [retrofit2.Retrofit]
 */
internal suspend fun CoroutineScope.makeApiCallAsyncTask(
    retrofitResult: MutableStateFlow<Any?>,
    apiCall: suspend () -> Response<*>,
) {
  // Firstly we set the state to be Loading
  retrofitResult.loading()
  // Everytime there is a risk of an exception happening
  try {
    // Run the api call on the io dispatcher and wait for its response; the supervisor scope keeps
    // a failing call from cancelling this scope
    val response = supervisorScope { async(context = ioDispatcher) { apiCall() }.await() }
    // set state based on previous await
    retrofitResult.subscribe(response)
  } catch (exception: Throwable) {
    // if there is exception caught we set [retrofitResult's] error state
    retrofitResult.callError(exception)
  }
}
