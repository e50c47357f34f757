/*
 * Checks that UnattendedHostExitListener tells a connected client why the host closes. For an exit
 * and then a restart, a client sends the token over a loopback socket. After appWillBeClosed it
 * must read EXIT or RESTARTED, then end of stream, and the controller session must be gone.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.idea.AppMode
import com.intellij.util.application
import com.jetbrains.rdserver.ports.FixedPortValue
import java.net.Socket
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class UnattendedHostExitListenerTest {
  init {
    useTempFolders()
    AppMode.setRemoteDevHost(true)
  }

  @Test
  fun `ends the client's session with the reason of the exit or restart`() {
    val token = UnattendedHostManager.getInstance().initUnattendedMode(null, FixedPortValue(freePort()))
    UnattendedHostExitListener().appWillBeClosed(false)  // no client yet: nothing to end
    for ((isRestart, reason) in listOf(false to "EXIT", true to "RESTARTED")) {
      Socket("127.0.0.1", token.address.second).use { client ->
        client.getOutputStream().write("${token.value}\n".toByteArray())
        waitFor("the controller session") { application.controllerSessionOrNull != null }
        UnattendedHostExitListener().appWillBeClosed(isRestart)
        val reader = client.getInputStream().bufferedReader()
        assertEquals(reason, reader.readLine())
        // A second null read shows the host ended the stream after that single line instead of
        // sending more.
        assertNull(reader.readLine())
      }
      assertNull(application.controllerSessionOrNull)
    }
  }
}
