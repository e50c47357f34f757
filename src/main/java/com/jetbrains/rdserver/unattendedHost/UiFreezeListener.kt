/*
 * Marks the backend unresponsive in UnattendedHostUiDiagnosticsService while a UI freeze lasts,
 * and clears the mark when the freeze ends.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.diagnostic.IdePerformanceListener
import java.nio.file.Path

internal class UiFreezeListener internal constructor() : IdePerformanceListener {
  override fun uiFreezeStarted(reportDir: Path) {
    UnattendedHostUiDiagnosticsService.setBackendUnresponsive(true)
  }

  /**
   * The duration and report directory are ignored.
   */
  override fun uiFreezeFinished(durationMs: Long, reportDir: Path?) {
    UnattendedHostUiDiagnosticsService.setBackendUnresponsive(false)
  }
}
