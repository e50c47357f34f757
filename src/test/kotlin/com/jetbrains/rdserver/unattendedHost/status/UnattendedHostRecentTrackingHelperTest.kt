/*
 * Tests the status files end to end. The companion's init starts the common status renewal once
 * for the whole class, on temporary folders. The first test runs the project tracking and moves a
 * caret. The second stops the application's coroutines. The order matters because the second test
 * cancels the application scope the first one relies on.
 */
package com.jetbrains.rdserver.unattendedHost.status

import com.intellij.openapi.editor.EditorFactory
import com.intellij.openapi.project.ProjectManager
import com.intellij.util.application
import com.jetbrains.rdserver.unattendedHost.UnattendedHostManager
import com.jetbrains.rdserver.unattendedHost.useTempFolders
import com.jetbrains.rdserver.unattendedHost.waitFor
import java.nio.file.Files
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.MethodOrderer
import org.junit.jupiter.api.Order
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestMethodOrder

@TestMethodOrder(MethodOrderer.OrderAnnotation::class)
class UnattendedHostRecentTrackingHelperTest {
  companion object {
    private val system = useTempFolders().resolve("system")
    private val activeFile = system.resolve("unattended-host.active")
    private val recentFile = system.resolve("unattended-host.recent")

    init {
      UnattendedHostRecentTrackingHelper.startCommonStatusRenewal()
    }
  }

  @Test
  @Order(1)
  fun `a caret move of the controller reaches the recent file`() = runBlocking {
    UnattendedHostManager.getInstance().setUnattendedMode(true)
    val project = ProjectManager.getInstance().defaultProject
    // UNDISPATCHED runs execute up to its first suspension before launch returns, so tracking has
    // begun before the next line waits.
    val tracking = launch(start = CoroutineStart.UNDISPATCHED) { UnattendedHostProjectListenerForStatus().execute(project) }
    waitFor("the active status file") { Files.exists(activeFile) }
    // The recent file is written only when the activity count has changed, and no caret has moved
    // yet.
    assertFalse(Files.exists(recentFile))
    EditorFactory.getInstance().createEditor().caretModel.moveToOffset(1)
    // Without this extra request, the recent file would wait for the next periodic request,
    // RENEW_TIMEOUT of 300000 ms later.
    UnattendedHostRecentTrackingHelper.applicationStatusUpdateFlow.emit(Unit)
    waitFor("the recent status file") { Files.exists(recentFile) }
    tracking.cancel()
  }

  @Test
  @Order(2)
  fun `the active file is kept while the application runs`() {
    waitFor("the active status file") { Files.readString(activeFile).toLong() > 0 }
    runBlocking { application.coroutineScope.coroutineContext.job.cancelAndJoin() }
    // The active file is expected to be gone once the application's scope has been cancelled and
    // joined.
    assertFalse(Files.exists(activeFile))
  }
}
