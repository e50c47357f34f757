/*
 * Runs as a command that links the IDE's home into a folder the user names.
 * processExternalCommandLine takes the folder from args[1] and gets the prepared folder from
 * CreateBackendLocationFolder. CreateBackendLocationLink then places the link; both steps run on
 * the IO dispatcher. The outcome, or any IOException, becomes a CliResult. start runs the same
 * path, prints the message if there is one, then runs ExitInBlockingContext.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.ide.CliResult
import com.intellij.openapi.application.ModernApplicationStarter
import com.intellij.openapi.application.PathManager
import java.io.IOException
import java.nio.file.Path
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/** Links the IDE home into the folder given as args[1], then ends the application. */
class UnattendedRegisterBackendLocationStarter : ModernApplicationStarter() {
  override suspend fun start(args: List<String>) {
    processExternalCommandLine(args, null).message()?.let(::println)
    coroutineScope(ExitInBlockingContext())
  }

  override fun canProcessExternalCommandLine(): Boolean = true

  override suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult {
    // args[0] is the command name, so a command line holding only that, e.g.
    // ["remoteDevRegisterBackendLocation"], answers exit code 1 with the usage.
    val userProvidedDist = args.getOrNull(1)
                           ?: return CliResult(1, "Usage: ${UnattendedHostStarter.cliPrefix} ${args.firstOrNull()} <folder>")
    val ideHome = Path.of(PathManager.getHomePath()).toAbsolutePath()
    return try {
      val folder = withContext(Dispatchers.IO, CreateBackendLocationFolder(Path.of(userProvidedDist)))
      // The link is named after the last part of the home path, so a home ending in /home lands as
      // <folder>/home.
      val link = withContext(Dispatchers.IO, CreateBackendLocationLink(folder.resolve(ideHome.fileName), ideHome))
      CliResult(0, "Registered $ideHome as $link")
    }
    catch (e: IOException) {
      CliResult(1, "Cannot register $ideHome in $userProvidedDist: $e")
    }
  }
}
