// Stand-in for the host IDE platform (not the real one): the New UI choice, stored in the config folder, and the icons.
package com.intellij.ui

import com.intellij.openapi.application.PathManager
import java.nio.file.Files

object NewUiValue {
  @Volatile
  var sessionValue: Boolean? = null

  @JvmStatic
  fun overrideNewUiForOneRemDevSession(value: Boolean) {
    sessionValue = value
  }
}

object ExperimentalUI {
  private val storage get() = PathManager.getConfigDir().resolve("new-ui.txt")

  @JvmStatic
  fun isNewUI(): Boolean = NewUiValue.sessionValue ?: (Files.exists(storage) && Files.readString(storage).trim().toBoolean())

  @JvmStatic
  fun setNewUI(value: Boolean) {
    Files.createDirectories(storage.parent)
    Files.writeString(storage, value.toString())
  }
}

// The stand-in draws no icons: activating them is all there is to do
object IconManager {
  @JvmStatic
  fun activate(loader: Any?) {}
}
