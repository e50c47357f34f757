package com.jetbrains.rdserver.unattendedHost.status

import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class RequestStatusUpdates(
  private val activeFile: Path
) : suspend (CoroutineScope) -> Unit {
  // Requests a status update every RENEW_TIMEOUT; the active file is removed once the loop ends.
  override suspend fun invoke(scope: CoroutineScope) {
    try {
      while (true) {
        // With no collector subscribed the request is dropped; with one, emit suspends until the
        // collector takes it.
        UnattendedHostRecentTrackingHelper.applicationStatusUpdateFlow.emit(Unit)
        delay(UnattendedHostRecentTrackingHelper.RENEW_TIMEOUT)
      }
    } finally {
      // Also runs on cancellation, so the active file is gone once the application's scope is
      // cancelled.
      Files.deleteIfExists(activeFile)
    }
  }
}
