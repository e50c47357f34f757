/*
 * Exercises the register-backend-location command against the temporary home from useTempFolders,
 * whose folder is named home. The link is therefore expected at <folder>/home.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.application.PathManager
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class UnattendedRegisterBackendLocationStarterTest {
  private val root = useTempFolders()

  private fun register(vararg args: String) =
    runBlocking { UnattendedRegisterBackendLocationStarter().processExternalCommandLine(listOf("remoteDevRegisterBackendLocation", *args), null) }

  @Test
  fun `links the IDE home into a new nested folder`() {
    // a/b does not exist yet, so this also checks that missing parent folders are created.
    val folder = root.resolve("a/b")
    val result = register(folder.toString())
    assertEquals(0, result.exitCode(), result.message())
    // The link must point at the IDE home itself, as PathManager reports it.
    assertEquals(Path.of(PathManager.getHomePath()), Files.readSymbolicLink(folder.resolve("home")))
  }

  @Test
  fun `without a folder it answers with the usage`() {
    val result = register()
    assertEquals(1, result.exitCode())
    assertTrue(result.message()!!.startsWith("Usage: "), result.message())
  }
}
