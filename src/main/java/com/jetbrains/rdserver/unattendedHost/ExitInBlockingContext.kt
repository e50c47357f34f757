package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.progress.blockingContext
import kotlinx.coroutines.CoroutineScope

/**
 * Lets a coroutine end the application through ExitApplication.
 */
internal class ExitInBlockingContext internal constructor() : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // runs the blocking part of the start inside a blocking context
    blockingContext(ExitApplication)
  }
}
