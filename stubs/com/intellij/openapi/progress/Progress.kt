// Stand-in for the host IDE platform (not the real one): cancellation and blocking code in coroutines.
package com.intellij.openapi.progress

import com.intellij.openapi.diagnostic.ControlFlowException

class ProcessCanceledException : RuntimeException(), ControlFlowException

/**
 * Runs the action as is, without the platform's context for blocking code.
 */
suspend fun <T> blockingContext(action: () -> T): T = action()
