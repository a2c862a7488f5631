package com.app.extension.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher that API calls run on.
 */
val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
