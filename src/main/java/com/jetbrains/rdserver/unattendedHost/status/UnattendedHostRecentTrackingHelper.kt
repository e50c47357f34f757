package com.jetbrains.rdserver.unattendedHost.status

import com.intellij.openapi.application.PathManager
import com.intellij.openapi.editor.EditorFactory
import com.intellij.openapi.project.Project
import com.intellij.util.application
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** Keeps the status files: the active one while the host runs, the recent one when the controller was active. */
object UnattendedHostRecentTrackingHelper {
  /**
   * 300000 ms, that is 5 minutes between requests.
   */
  const val RENEW_TIMEOUT = 300000L

  /** Requests of a status update */
  val applicationStatusUpdateFlow = MutableSharedFlow<Unit>()

  fun startCommonStatusRenewal() {
    val systemDir = PathManager.getSystemDir()
    val activeFile = systemDir.resolve("unattended-host.active")
    val recentFile = systemDir.resolve("unattended-host.recent")
    // the collector subscribes before the first request is made
    application.coroutineScope.launch(start = CoroutineStart.UNDISPATCHED,
                                      block = CollectStatusUpdates(activeFile, recentFile))
    // Cancelling the application scope ends both loops; the request loop then deletes the active
    // file.
    application.coroutineScope.launch(block = RequestStatusUpdates(activeFile))
  }

  suspend fun projectRecentTrackingLoop(project: Project) {
    val editorsListener = UnattendedHostActivityTracker.getInstance().EditorsListener()
    // Added once per call, so with two projects running this loop each new editor gets two caret
    // listeners.
    EditorFactory.getInstance().addEditorFactoryListener(editorsListener)
    try {
      // Disposal is noticed only after the current RENEW_TIMEOUT delay; cancellation ends the loop
      // at once.
      while (!project.isDisposed) {
        applicationStatusUpdateFlow.emit(Unit)
        delay(RENEW_TIMEOUT)
      }
    }
    finally {
      // Runs on disposal and on cancellation alike.
      EditorFactory.getInstance().removeEditorFactoryListener(editorsListener)
    }
  }
}
