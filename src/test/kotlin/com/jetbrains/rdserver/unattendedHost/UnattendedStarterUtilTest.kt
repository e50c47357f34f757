/*
 * Checks UnattendedStarterUtil's premain decision about the New UI, and its start. The init block
 * clears the session UI value and the pending-store flag. Each test therefore begins as a fresh
 * IDE whose choice comes only from stored settings and the rdserver.unattended.newUi property.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.ui.ExperimentalUI
import com.intellij.ui.NewUiValue
import com.intellij.util.Restarter
import com.jetbrains.rdserver.ports.Defaults
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class UnattendedStarterUtilTest {
  init {
    useTempFolders()
    NewUiValue.sessionValue = null
    UnattendedStarterUtil.needsToStoreNewUiInStart = false
  }

  @Test
  fun `the first start turns the New UI on, sets up the configuration and starts unattended mode`() {
    UnattendedStarterUtil.premain()
    assertTrue(ExperimentalUI.isNewUI())
    assertTrue(UnattendedHostManager.getInstance().isUnattendedMode)

    val propertiesBefore = System.getProperties().keys.toSet()
    val port = freePort()
    val (_, output) = printed { runBlocking { UnattendedStarterUtil.start(Defaults, listOf("-p", "$port", "-l", "127.0.0.1")) } }
    assertTrue(output.contains("tcp://127.0.0.1:$port#"), output)
    // mainAppArgs keeps the options for a restart. After its first entry they are expected in a
    // different order than given: -l before -p.
    assertEquals(listOf("-l", "127.0.0.1", "-p", "$port"), Restarter.mainAppArgs.drop(1))
    assertTrue(System.getProperties().keys.size - propertiesBefore.size >= 2, "the initial configuration sets its properties")

    // Clearing the session value makes isNewUI read the stored choice, which start must have
    // written.
    NewUiValue.sessionValue = null
    assertTrue(ExperimentalUI.isNewUI(), "start stores the choice")
  }

  @Test
  fun `a configured IDE keeps its UI choice`() {
    ExperimentalUI.setNewUI(false)
    UnattendedStarterUtil.premain()
    assertFalse(ExperimentalUI.isNewUI())
    assertFalse(UnattendedStarterUtil.needsToStoreNewUiInStart)
  }

  @Test
  fun `the flag property overrides the stored choice`() {
    ExperimentalUI.setNewUI(true)
    System.setProperty("rdserver.unattended.newUi", "0")
    try {
      UnattendedStarterUtil.premain()
    }
    finally {
      System.clearProperty("rdserver.unattended.newUi")
    }
    assertFalse(ExperimentalUI.isNewUI())
    // Unlike the configured case above, a choice made by the property is marked to be stored by
    // start.
    assertTrue(UnattendedStarterUtil.needsToStoreNewUiInStart)
  }
}
