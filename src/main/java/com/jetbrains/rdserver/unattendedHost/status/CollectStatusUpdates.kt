/*
 * Writes application status updates into the active and recent status files by collecting the
 * shared status flow with a writer built for both paths.
 */
package com.jetbrains.rdserver.unattendedHost.status

import java.nio.file.Path
import kotlinx.coroutines.CoroutineScope

internal class CollectStatusUpdates(
  private val activeFile: Path,
  private val recentFile: Path
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Collecting the shared flow never completes normally.
    UnattendedHostRecentTrackingHelper.applicationStatusUpdateFlow
      .collect(StatusFilesWriter(activeFile, recentFile))
  }
}
