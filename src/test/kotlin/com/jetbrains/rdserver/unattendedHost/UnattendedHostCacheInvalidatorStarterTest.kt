/*
 * Runs the cache-invalidation command on temporary folders and checks that only the invalidator
 * without a description runs. The caches marker appears and the message names
 * SystemCachesInvalidator alone. The shared-indexes folder, which SharedIndexesInvalidator would
 * delete, survives.
 */
package com.jetbrains.rdserver.unattendedHost

import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class UnattendedHostCacheInvalidatorStarterTest {
  @Test
  fun `invalidates the mandatory caches and leaves the optional ones`() {
    val system = useTempFolders().resolve("system")
    val sharedIndexes = Files.createDirectories(system.resolve("shared-indexes"))
    val result = runBlocking { UnattendedHostCacheInvalidatorStarter().processExternalCommandLine(listOf("remoteDevInvalidateCaches"), null) }
    assertEquals(0, result.exitCode())
    assertEquals("Caches invalidated by: SystemCachesInvalidator", result.message())
    assertTrue(Files.exists(system.resolve("caches/invalidated")))
    assertTrue(Files.exists(sharedIndexes))
  }
}
