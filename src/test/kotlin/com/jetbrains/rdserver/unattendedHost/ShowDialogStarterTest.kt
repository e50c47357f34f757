/*
 * Checks ShowDialogStarter's command line with stdout captured. A known dialog name answers 0 and
 * prints the shown dialog. An unknown or missing name answers 1, and its message is also printed
 * behind an "[Error] " prefix.
 */
package com.jetbrains.rdserver.unattendedHost

import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ShowDialogStarterTest {
  init {
    useTempFolders()
  }

  private fun show(vararg args: String) = printed { runBlocking { ShowDialogStarter().processExternalCommandLine(listOf("remoteDevShowDialog", *args), null) } }

  @Test
  fun `shows the dialog it is asked for`() {
    val (result, output) = show("plugins")
    assertEquals(0, result.exitCode())
    assertEquals("Dialog shown: Plugins", output.trim())
  }

  @Test
  fun `an unknown or missing dialog name shows the error dialog`() {
    for (name in listOf("nonsense", null)) {
      // listOfNotNull drops the null case, so that command line carries no dialog name at all.
      val (result, output) = show(*listOfNotNull(name).toTypedArray())
      assertEquals(1, result.exitCode())
      assertTrue(output.startsWith("[Error] ") && output.contains(result.message()!!), output)
      if (name != null) assertTrue(result.message()!!.contains(name))
    }
  }
}
