package com.jetbrains.rdserver.unattendedHost.status

import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.flow.FlowCollector

internal class StatusFilesWriter(
  private val activeFile: Path,
  private val recentFile: Path
) : FlowCollector<Unit> {
  /**
   * Activity count at the last recent-file write; starting at 0 means no write until the first
   * activity.
   */
  private var activitiesSeen = 0L

  // Writes the time to the active file, and to the recent file when the controller was active since the request before
  override suspend fun emit(value: Unit) {
    val now = System.currentTimeMillis().toString()
    // The system folder may not exist yet on a fresh host.
    Files.createDirectories(activeFile.parent)
    Files.writeString(activeFile, now)
    val activities = UnattendedHostActivityTracker.getInstance().activityCount
    if (activities != activitiesSeen) {
      Files.writeString(recentFile, now)
      activitiesSeen = activities
    }
  }
}
