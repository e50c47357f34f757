// Stand-in for the host IDE platform (not the real one): the settings dialog, printed on the console.
package com.intellij.openapi.options

import com.intellij.openapi.project.Project
import com.intellij.util.application

open class Configurable(val displayName: String) {
  fun disposeUIResources() {}
}

class ConfigurableGroup(val displayName: String, val configurables: List<Configurable>)

class ShowSettingsUtil {
  /**
   * Always true, as if OK were pressed; the platform returns the user's choice.
   */
  fun editConfigurable(project: Project, configurable: Configurable): Boolean {
    println("Dialog shown: ${configurable.displayName}")
    return true
  }

  fun showSettingsDialog(project: Project, vararg groups: ConfigurableGroup) {
    for (group in groups) println("Dialog shown: ${group.displayName} (${group.configurables.joinToString { it.displayName }})")
  }

  companion object {
    @JvmStatic
    fun getInstance(): ShowSettingsUtil = application.getService(ShowSettingsUtil::class.java)
  }
}
