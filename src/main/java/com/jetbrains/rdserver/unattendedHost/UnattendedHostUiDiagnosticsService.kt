/*
 * Tracks one flag, whether the backend's UI is frozen, and register() subscribes a
 * UiFreezeListener to the platform's freeze events so it can be set. setBackendUnresponsive writes
 * and logs only when the value changes, so a repeated value is silently ignored.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.diagnostic.IdePerformanceListener
import com.intellij.openapi.diagnostic.Logger
import com.intellij.util.application

/** Whether the backend's UI is frozen, as the platform's freeze reports tell. */
object UnattendedHostUiDiagnosticsService {
  private val logger = Logger.getInstance(UnattendedHostUiDiagnosticsService::class.java)

  @Volatile private var backendUnresponsive = false

  val isBackendUnresponsive: Boolean
    get() = backendUnresponsive

  fun setBackendUnresponsive(value: Boolean) {
    if (backendUnresponsive == value) return
    backendUnresponsive = value
    logger.info(if (value) "The backend is unresponsive: its UI is frozen" else "The backend is responsive again")
  }

  fun register() {
    application.messageBus.subscribe(IdePerformanceListener.TOPIC, UiFreezeListener())
  }
}
