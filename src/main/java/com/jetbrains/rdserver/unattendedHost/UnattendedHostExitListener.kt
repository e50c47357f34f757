/*
 * When the application is about to close on a remote dev host with no starters returned, ends the
 * current controller session, reporting whether the close is a restart or an exit.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.ide.AppLifecycleListener
import com.intellij.idea.AppMode
import com.jetbrains.codeWithMe.model.UnattendedHostTerminationReason
import com.jetbrains.rd.platform.util.getApplicationOrNull

class UnattendedHostExitListener : AppLifecycleListener {
    override fun appWillBeClosed(isRestart: Boolean) {
        val starters = UnattendedHostUniversalStarter.starters()
        if (!AppMode.isRemoteDevHost()) return

        val connectionManager = UnattendedHostManager.getInstance().connectionManager
        // Any non-null starters result skips termination.
        if (starters != null) return
        val app = getApplicationOrNull() ?: return
        val session = app.controllerSessionOrNull ?: return
        // isRestart true sends RESTARTED, false sends EXIT.
        connectionManager.terminateSession(session, if (isRestart) UnattendedHostTerminationReason.RESTARTED else UnattendedHostTerminationReason.EXIT)
    }
}
