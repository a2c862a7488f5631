/*
 * Checks the coroutine helpers that turn a Retrofit Response, or a thrown exception, into
 * RetrofitResult values delivered through LiveData, MutableSharedFlow and MutableStateFlow. Each
 * test passes a suspend lambda that returns Response.success, returns Response.error or throws the
 * shared IOException, then reads what was emitted: observed LiveData values after idling the main
 * looper, a shared flow's replay cache, or a state flow's value and collected history. The
 * expected sequences fix the order as Loading first, then Success or Error.
 */
package com.app.extension.retrofit.coroutines

import android.os.Looper
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import com.app.appmanager.AppStateRule
import com.app.extension.retrofit.retrofitResult.RetrofitResult
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.supervisorScope
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

/** J27: a Response becomes Loading, then Success with its body or Error, as LiveData, SharedFlow and StateFlow. */
@RunWith(RobolectricTestRunner::class)
class RetrofitCoroutinesTest {

    @get:Rule
    val appState = AppStateRule()

    /**
     * The same instance is thrown and expected, so the Error comparisons match on this exact
     * exception.
     */
    private val offline = IOException("offline")

    @Test
    fun liveDataGivesLoadingThenSuccessOrError() {
        fun run(call: suspend () -> Response<String>): List<RetrofitResult<String>> {
            val seen = mutableListOf<RetrofitResult<String>>()
            liveData {
                emit(RetrofitResult.Loading)
                // The helper returns a CoroutineScope block bound to this LiveDataScope;
                // supervisorScope runs it so a failing child does not cancel its siblings.
                supervisorScope(makeApiCallLiveDataAsync3Block(this@liveData, call))
            }.observeForever { seen.add(it) }
            // observeForever activates the liveData builder, and idling the main looper runs its
            // coroutine to the end before seen is read.
            shadowOf(Looper.getMainLooper()).idle()
            return seen
        }
        assertEquals(listOf(RetrofitResult.Loading, RetrofitResult.Success("body")), run { Response.success("body") })
        assertEquals(listOf(RetrofitResult.Loading, RetrofitResult.Error<String>(offline)), run { throw offline })
    }

    @Test
    fun liveDataBlocksEmitTheErrorWhenRunInAnOrdinaryScope() {
        // An exception that escapes the block is recorded after what was emitted.
        fun run(block: suspend LiveDataScope<RetrofitResult<String>>.() -> Unit): List<Any> {
            val seen = mutableListOf<Any>()
            liveData(CoroutineExceptionHandler { _, escaped -> seen.add(escaped) }) {
                emit(RetrofitResult.Loading)
                block()
            }.observeForever { seen.add(it) }
            shadowOf(Looper.getMainLooper()).idle()
            return seen
        }
        // An escaped exception would be appended as an extra element, so equality with this list
        // shows that each helper emitted Error and kept the exception from leaving coroutineScope.
        val failed = listOf(RetrofitResult.Loading, RetrofitResult.Error<String>(offline))
        assertEquals(failed, run { coroutineScope(makeApiCallLiveDataAsync3Block(this@run) { throw offline }) })
        assertEquals(failed, run { coroutineScope(makeApiCallLiveDataAsyncLd1Block(this@run) { throw offline }) })
        assertEquals(failed, run { coroutineScope(makeApiCallLiveDataAsyncLd2Block(this@run) { throw offline }) })
        // The cast widens the receiver to LiveDataScope<Any>, the type emitApiCallListAsync is
        // called on here.
        assertEquals(failed, run { coroutineScope { (this@run as LiveDataScope<Any>).emitApiCallListAsync(this) { throw offline } } })
    }

    @Test
    fun scopeHelpersSetTheErrorAndTheirScopeTakesTheNextCall() = runBlocking {
        // Both launches share this Job, so the success of the second call shows the first call's
        // error did not cancel the scope.
        val scope = CoroutineScope(Job())
        val state = MutableStateFlow<Any?>(null)
        scope.launch { makeApiCallAsyncTask(state) { throw offline } }.join()
        assertEquals(RetrofitResult.Error<Any>(offline), state.value)
        scope.launch { makeApiCallAsyncTask(state) { Response.success("body") } }.join()
        assertEquals(RetrofitResult.Success("body"), state.value)

        val flowScope = CoroutineScope(Job())
        // A replay of 4 holds both calls' Loading and result, so the whole history is read from
        // replayCache without a collector.
        val flow = MutableSharedFlow<RetrofitResult<Any>>(replay = 4)
        flowScope.launch { makeApiCallSharedFlowBlock(flow) { throw offline } }.join()
        flowScope.launch { makeApiCallSharedFlowBlock(flow) { Response.success("body") } }.join()
        assertEquals(
            listOf(RetrofitResult.Loading, RetrofitResult.Error<Any>(offline), RetrofitResult.Loading, RetrofitResult.Success("body")),
            flow.replayCache
        )
    }

    @Test
    fun sharedFlowGivesLoadingThenSuccessOrError() = runBlocking {
        val flow = MutableSharedFlow<RetrofitResult<Any>>(replay = 4)
        // Each returned Job is joined so one call finishes before the next starts, fixing the
        // order in the replay cache.
        makeApiCallSharedFlow(flow) { Response.success(listOf("a")) }.join()
        makeApiCallSharedFlow(flow) { throw offline }.join()
        assertEquals(
            listOf(RetrofitResult.Loading, RetrofitResult.Success(listOf("a")), RetrofitResult.Loading, RetrofitResult.Error<Any>(offline)),
            flow.replayCache
        )
    }

    @Test
    fun stateFlowGivesLoadingThenTheListOrAnHttpError() = runBlocking {
        val state = MutableStateFlow<Any?>(null)
        val seen = mutableListOf<Any?>()
        // Collecting on Dispatchers.Unconfined lets the collector run as the state changes, which
        // the check of the first four values relies on; the first value seen is the initial null.
        val collector = launch(Dispatchers.Unconfined) { state.collect { seen.add(it) } }
        makeApiCallListStateFlowScope(state, false) { Response.success(listOf(1, 2)) }
        makeApiCallListStateFlowScope(state, false) { Response.error<Any>(404, ResponseBody.create(null, "missing")) }
        collector.cancel()
        assertEquals(listOf(null, RetrofitResult.Loading, RetrofitResult.Success(listOf(1, 2)), RetrofitResult.Loading), seen.take(4))
        // A 404 Response becomes an Error whose throwable is an HttpException carrying that code.
        val error = seen.last() as RetrofitResult.Error<*>
        assertEquals(404, (error.throwable as HttpException).code())
    }

    @Test
    fun withoutEmptyDataAnEmptyListIsAnError() = runBlocking {
        val state = MutableStateFlow<Any?>(null)
        // With the flag false an empty list becomes an Error; with true it becomes Success holding
        // the empty list.
        makeApiCallListStateFlowScope(state, false) { Response.success(emptyList<Any>()) }
        assertTrue(state.value is RetrofitResult.Error<*>)
        makeApiCallListStateFlowScope(state, true) { Response.success(emptyList<Any>()) }
        assertEquals(RetrofitResult.Success(emptyList<Any>()), state.value)
    }
}
