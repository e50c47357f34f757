/*
 * Creates the configured directory, with any missing parents, as a coroutine-invokable step that
 * returns the directory path.
 */
package com.jetbrains.rdserver.unattendedHost

import kotlinx.coroutines.CoroutineScope
import java.nio.file.Files
import java.nio.file.Path

internal class CreateBackendLocationFolder internal constructor(
  private val userProvidedDist: Path
) : suspend (CoroutineScope) -> Path {
  override suspend fun invoke(scope: CoroutineScope): Path {
    // Succeeds without change if the directory already exists.
    return Files.createDirectories(userProvidedDist)
  }
}
