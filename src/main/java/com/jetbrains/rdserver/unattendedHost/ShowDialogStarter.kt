/*
 * The first launch and every later command line sent to the running instance run the same
 * ProcessExternalCommandLineAction, passing args[1] or null when there are fewer than two
 * arguments.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.ide.CliResult
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.application.ModernApplicationStarter
import kotlinx.coroutines.coroutineScope

/** Shows the dialog named by args[1], then ends the application once nothing is left open. */
class ShowDialogStarter : ModernApplicationStarter() {
  override suspend fun start(args: List<String>) {
    ProcessExternalCommandLineAction(args.getOrNull(1), this)()
    // coroutineScope suspends start until the ExitWhenIdle block and any coroutines it launches
    // have completed.
    coroutineScope(ExitWhenIdle())
  }

  override fun canProcessExternalCommandLine(): Boolean = true

  override suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult =
    ProcessExternalCommandLineAction(args.getOrNull(1), this)()

  fun invokeAction(actionId: String) {
    // An unregistered id throws IllegalStateException naming that id, so nothing is performed.
    val action = ActionManager.getInstance().getAction(actionId) ?: throw IllegalStateException("No action $actionId")
    action.actionPerformed()
  }
}
