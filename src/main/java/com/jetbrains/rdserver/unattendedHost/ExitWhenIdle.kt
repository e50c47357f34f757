package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.progress.impl.CoreProgressManager
import com.intellij.openapi.project.ProjectManager
import com.intellij.util.getApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ExitWhenIdle : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Checks once a second, at most 11 times, and exits once no project is open and nothing is in progress
        for (attempt in 0 until 11) {
            if (hasNoProjects() && CoreProgressManager.getCurrentIndicators().isEmpty()) {
                exit()

                // Stops polling once exit is requested, so exit is called at most once.
                break
            }

            // If work is still open after all 11 checks, the loop ends without exiting.
            delay(1000)
        }
    }
}

/**
 * Counts as no projects when ProjectManager has not been created yet: null compares unequal to
 * false.
 */
private fun hasNoProjects(): Boolean = ProjectManager.getInstanceIfCreated()?.openProjects?.isEmpty() != false

private fun exit() {
    getApplication().exit(false, true, false)
}
