/*
 * At project startup, runs the project's recent-tracking loop, but only when the host is in
 * unattended mode.
 */
package com.jetbrains.rdserver.unattendedHost.status

import com.intellij.openapi.project.Project
import com.intellij.openapi.startup.ProjectActivity
import com.jetbrains.rdserver.unattendedHost.UnattendedHostManager

class UnattendedHostProjectListenerForStatus(): ProjectActivity {
  override suspend fun execute(project: Project) {
    // If no host manager instance is available, this counts as not unattended, so the loop is
    // skipped.
    val unattendedMode = UnattendedHostManager.tryGetInstance()?.isUnattendedMode ?: false
    if (!unattendedMode) return
    UnattendedHostRecentTrackingHelper.projectRecentTrackingLoop(project)
  }
}
