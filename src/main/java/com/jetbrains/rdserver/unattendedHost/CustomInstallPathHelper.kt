package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.application.PathManager
import com.intellij.openapi.diagnostic.Logger
import java.nio.file.Files
import java.nio.file.Path

internal object CustomInstallPathHelper {
  private val logger = Logger.getInstance(CustomInstallPathHelper::class.java)

  /** Warns when the IDE home that the host was installed in is not a folder. */
  fun checkPath() {
    val home = Path.of(PathManager.getHomePath())
    // Only logs. A home that is missing or not a folder does not stop startup.
    if (!Files.isDirectory(home)) logger.warn("The IDE home $home is not a folder")
  }
}
