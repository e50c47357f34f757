/*
 * start and later command lines share one routine. processExternalCommandLine runs
 * invalidateCaches on each registered invalidator whose description is null and reports their
 * simple class names, and start prints that report and then exits the application.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.ide.CliResult
import com.intellij.ide.caches.CachesInvalidator
import com.intellij.openapi.application.ModernApplicationStarter
import com.intellij.util.getApplication

/** Invalidates the caches of every invalidator that is not optional, then ends the application. */
class UnattendedHostCacheInvalidatorStarter : ModernApplicationStarter() {
  override suspend fun start(args: List<String>) {
    // The report is printed only when the result's message is non-null.
    processExternalCommandLine(args, null).message()?.let(::println)
    getApplication().exit(false, true, false)
  }

  override fun canProcessExternalCommandLine(): Boolean = true

  override suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult {
    val invalidators = CachesInvalidator.extensionList.filter(InvalidatorWithoutDescription)
    // An exception from one invalidator ends the loop, so later ones are not invalidated and no
    // result is returned.
    invalidators.forEach { it.invalidateCaches() }
    // Names are joined with ", ". With no matches the message ends right after the colon and
    // space.
    return CliResult(0, "Caches invalidated by: " + invalidators.joinToString { it.javaClass.simpleName })
  }
}
