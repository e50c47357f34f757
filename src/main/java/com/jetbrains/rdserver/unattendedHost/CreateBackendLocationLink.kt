/*
 * Creates a symbolic link at linkPath that points to ideHome, as a coroutine-invokable step that
 * returns the link path.
 */
package com.jetbrains.rdserver.unattendedHost

import kotlinx.coroutines.CoroutineScope
import java.nio.file.Files
import java.nio.file.Path

internal class CreateBackendLocationLink internal constructor(
  private val linkPath: Path,
  private val ideHome: Path
) : suspend (CoroutineScope) -> Path {
  override suspend fun invoke(scope: CoroutineScope): Path {
    // Throws if a file already exists at linkPath.
    return Files.createSymbolicLink(linkPath, ideHome)
  }
}
