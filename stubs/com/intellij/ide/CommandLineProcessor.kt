// Stand-in for the host IDE platform (not the real one): hands a command line to the starter of its command.
package com.intellij.ide

import com.intellij.platform.ide.bootstrap.findStarter
import com.intellij.util.application
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class CommandLineProcessorResult(val future: Deferred<CliResult>)

object CommandLineProcessor {
  @JvmStatic
  fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CommandLineProcessorResult {
    val starter = args.firstOrNull()?.let(::findStarter)
    return CommandLineProcessorResult(application.coroutineScope.async {
      if (starter != null && starter.canProcessExternalCommandLine()) starter.processExternalCommandLine(args, currentDirectory)
      else CliResult(1, "No command takes the command line $args")
    })
  }
}
