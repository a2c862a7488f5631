package com.app.extension.retrofit.coroutines

import com.app.extension.coroutines.ioDispatcher
import com.app.extension.retrofit.retrofitResult.retrofitCallError
import com.app.extension.retrofit.retrofitResult.retrofitLoading
import com.app.extension.retrofit.retrofitResult.retrofitSubscribeList
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

/**
 * @param stateFlow state that receives loading, result and error values
 * @param includeEmptyData passed on to [retrofitSubscribeList] when the response is mapped
 * @param apiCall Suspendable function, which calls [retrofit2.Retrofit]
 */
public suspend fun makeApiCallListStateFlowScope(
  stateFlow: MutableStateFlow<Any?>,
  includeEmptyData: Boolean,
  apiCall: suspend () -> Response<*>,
) {
  // The supervisor scope keeps a failing async child from cancelling this scope, so its exception
  // only surfaces through await and the catch below can turn it into the error state.
  supervisorScope {
    // set the stateFlow value to be loading
    stateFlow.value = retrofitLoading
    // Any throw from apiCall or from mapping its response replaces the loading value with the
    // error state.
    try {
      // api call run on the io dispatcher
      val response = async(ioDispatcher) { apiCall() }
      // setting the data state
      stateFlow.value = retrofitSubscribeList(response.await(), includeEmptyData)
    } catch (exception: Throwable) {
      // we set the sealed class to Error state
      stateFlow.value = retrofitCallError(exception)
    }
  }
}
