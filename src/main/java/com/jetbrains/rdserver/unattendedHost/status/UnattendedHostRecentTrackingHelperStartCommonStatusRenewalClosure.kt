package com.jetbrains.rdserver.unattendedHost.status

import java.nio.file.Path
import kotlinx.coroutines.CoroutineScope

internal class UnattendedHostRecentTrackingHelperStartCommonStatusRenewalClosure(
  private val activeFile: Path,
  private val recentFile: Path
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Collecting the shared flow never completes normally.
    UnattendedHostRecentTrackingHelper.applicationStatusUpdateFlow
      .collect(UnattendedHostRecentTrackingHelperStartCommonStatusRenewalClosure1x1(activeFile, recentFile))
  }
}
