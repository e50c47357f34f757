/*
 * Drives UnattendedHostStarter through its command line in a fixed order on one temporary home.
 * The tests cover a taken port, the usage on --help or a bad option, and finally a real start on a
 * project folder. The last one connects a client using the token from the printed direct link. It
 * then expects the project open and the active status file written.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.project.ProjectManager
import com.intellij.util.application
import com.jetbrains.rdserver.luxhost.LuxHostServiceImpl
import java.net.ServerSocket
import java.net.Socket
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.MethodOrderer
import org.junit.jupiter.api.Order
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestMethodOrder

/**
 * OrderAnnotation makes the two failing starts run before the successful one, which starts a host
 * and does not stop it.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation::class)
class UnattendedHostStarterTest {
  private val root = useTempFolders()
  private val project = Files.createDirectories(root.resolve("project")).toString()
  private val starter = UnattendedHostStarter()

  @Test
  @Order(1)
  fun `a port already taken ends with the startup error`() {
    ServerSocket(0).use { taken ->
      val result = runBlocking { starter.processExternalCommandLine(listOf("remoteDevHost", "-p", "${taken.localPort}", project), null) }
      // 3 is the exit code for a failed start; here binding the already taken port throws a
      // BindException.
      assertEquals(3, result.exitCode())
      assertTrue(result.message()!!.contains("BindException"), result.message())
    }
  }

  @Test
  @Order(2)
  fun `help and an unknown option print the usage and answer an error`() {
    for (option in listOf("--help", "--no-such-option")) {
      val (result, output) = printed { runBlocking { starter.processExternalCommandLine(listOf("remoteDevHost", option), null) } }
      assertNotEquals(0, result.exitCode())
      // Finding --ssh-link-user shows the whole option list was printed, not only the usage line.
      assertTrue(output.contains("--ssh-link-user") && output.contains("remoteDevHost [options]"), output)
    }
  }

  @Test
  @Order(3)
  fun `starts the host on a project and lets the client with the token connect`() {
    val port = freePort()
    val (result, output) = printed {
      runBlocking { starter.processExternalCommandLine(listOf("remoteDevHost", "-p", "$port", "-l", "127.0.0.1", project), null) }
    }
    assertEquals(0, result.exitCode())
    val link = UnattendedHostManager.getInstance().remoteDevDirectLink()!!
    assertTrue(link.startsWith("tcp://127.0.0.1:$port#") && output.contains(link), output)
    assertTrue(output.contains("PID: ${ProcessHandle.current().pid()}"), output)
    assertNotNull(LuxHostServiceImpl.getInstance().connectionUrls)

    Socket("127.0.0.1", port).use { client ->
      client.getOutputStream().write("${link.substringAfter('#')}\n".toByteArray())
      waitFor("the controller session") { application.controllerSessionOrNull != null }
    }
    assertTrue(ProjectManager.getInstance().openProjects.any { it.basePath == project })
    waitFor("the active status file") { Files.exists(root.resolve("system/unattended-host.active")) }
  }
}
