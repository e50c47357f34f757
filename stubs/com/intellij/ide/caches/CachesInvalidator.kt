// Stand-in for the host IDE platform (not the real one): the registered cache invalidators; the optional ones have a description.
package com.intellij.ide.caches

import com.intellij.openapi.application.PathManager
import java.nio.file.Files

abstract class CachesInvalidator {
  open val description: String?
    get() = null

  abstract fun invalidateCaches()

  companion object {
    // A fixed pair here; the platform reads invalidators from an extension point.
    val extensionList: List<CachesInvalidator> = listOf(SystemCachesInvalidator(), SharedIndexesInvalidator())
  }
}

// Marks the system caches so that the next start clears them
class SystemCachesInvalidator : CachesInvalidator() {
  override fun invalidateCaches() {
    val marker = PathManager.getSystemDir().resolve("caches").resolve("invalidated")
    Files.createDirectories(marker.parent)
    Files.writeString(marker, System.currentTimeMillis().toString())
  }
}

class SharedIndexesInvalidator : CachesInvalidator() {
  override val description: String
    get() = "Clear the downloaded shared indexes"

  override fun invalidateCaches() {
    PathManager.getSystemDir().resolve("shared-indexes").toFile().deleteRecursively()
  }
}
