/*
 * Tests UnattendedHostManager's boolean parsing and its start on the default port.
 */
package com.jetbrains.rdserver.unattendedHost

import com.jetbrains.rdserver.ports.Defaults
import java.net.InetAddress
import java.net.ServerSocket
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class UnattendedHostManagerTest {
  init {
    useTempFolders()
  }

  @Test
  fun `reads booleans and numbers`() {
    val values = listOf("true", "FALSE", "0", "7", "yes", "", null)
    // Numbers count as booleans, zero false and any other number true, e.g. "7" gives true. Case
    // is ignored for true and false, while other words, the empty string and null give null.
    assertEquals(listOf(true, false, false, true, null, null, null), values.map(UnattendedHostManager::toBooleanWithNumerics))
  }

  @Test
  fun `the default port skips a taken one and a second start keeps the token`() {
    val loopback = InetAddress.getLoopbackAddress()
    // Holds the default port when it is free. When something else already holds it, taken is null,
    // and use() on null still runs the block, so in both cases the port is busy.
    val taken = try { ServerSocket(Defaults.DEFAULT_PORT, 50, loopback) } catch (e: Exception) { null }
    taken.use {
      val manager = UnattendedHostManager.getInstance()
      assertNull(manager.remoteDevDirectLink())
      val token = manager.initUnattendedMode(null, Defaults)
      assertTrue(token.address.second > Defaults.DEFAULT_PORT)
      assertSame(token, manager.initUnattendedMode(null, Defaults))
    }
  }
}
