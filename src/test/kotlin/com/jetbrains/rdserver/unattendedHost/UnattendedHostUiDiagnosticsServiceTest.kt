/*
 * Publishes freeze events directly on the IdePerformanceListener topic and checks that
 * UnattendedHostUiDiagnosticsService reports the backend unresponsive between uiFreezeStarted and
 * uiFreezeFinished.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.diagnostic.IdePerformanceListener
import com.intellij.util.application
import com.jetbrains.rdserver.ports.FixedPortValue
import java.nio.file.Path
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class UnattendedHostUiDiagnosticsServiceTest {
  @Test
  fun `the backend is unresponsive while the UI is frozen`() {
    useTempFolders()
    UnattendedHostManager.getInstance().initUnattendedMode(null, FixedPortValue(freePort()))
    val freezes = application.messageBus.syncPublisher(IdePerformanceListener.TOPIC)
    freezes.uiFreezeStarted(Path.of("freeze"))
    assertTrue(UnattendedHostUiDiagnosticsService.isBackendUnresponsive)
    // 1000 is the freeze length in milliseconds, and the null report folder is allowed by
    // uiFreezeFinished's signature.
    freezes.uiFreezeFinished(1000, null)
    assertFalse(UnattendedHostUiDiagnosticsService.isBackendUnresponsive)
  }
}
