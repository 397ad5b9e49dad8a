/*
 * Abstract base for a main-thread coroutine dispatcher that also supports delays.
 */
package app.dispatch.main

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

@InternalCoroutinesApi
abstract class MainDispatcherBase : MainCoroutineDispatcher(), Delay
