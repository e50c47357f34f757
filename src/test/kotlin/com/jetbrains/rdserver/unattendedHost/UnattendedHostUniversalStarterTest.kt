/*
 * Checks UnattendedHostUniversalStarter in its two roles. Given options and a project folder, it
 * starts unattended mode, prints the direct link and leaves opening the project to the plain
 * IdeStarter. Given a command line naming another command, it hands that command its own
 * arguments.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.idea.IdeStarter
import com.intellij.openapi.project.ProjectManager
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class UnattendedHostUniversalStarterTest {
  private val root = useTempFolders()
  private val starter = UnattendedHostUniversalStarter()

  @Test
  fun `starts unattended mode and hands a project folder to the plain IDE`() {
    val project = Files.createDirectories(root.resolve("project")).toString()
    val port = freePort()
    val (_, output) = printed { runBlocking { starter.start(listOf("remoteDevRun", "-p", "$port", "-l", "127.0.0.1", project)) } }
    assertTrue(output.contains("tcp://127.0.0.1:$port#"), output)
    assertTrue(ProjectManager.getInstance().openProjects.any { it.basePath == project })
    assertTrue(UnattendedHostUniversalStarter.starters()!!.single() is IdeStarter)
  }

  @Test
  fun `hands a command line to its command with the command's own arguments untouched`() {
    // A folder literally named -p checks that the universal starter does not take the command's
    // argument for its own port option.
    val folder = root.resolve("-p")
    val result = runBlocking {
      starter.processExternalCommandLine(listOf("remoteDevRun", "-p", "1", "remoteDevRegisterBackendLocation", folder.toString()), null)
    }
    assertEquals(0, result.exitCode(), result.message())
    assertTrue(Files.isSymbolicLink(folder.resolve("home")))
  }
}
