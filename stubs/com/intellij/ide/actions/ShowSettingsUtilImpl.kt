// Stand-in for the host IDE platform (not the real one): the settings' configurable groups.
package com.intellij.ide.actions

import com.intellij.ide.plugins.PluginManagerConfigurable
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.ConfigurableGroup
import com.intellij.openapi.project.Project

object ShowSettingsUtilImpl {
  @JvmStatic
  fun getConfigurableGroups(project: Project, withIdeSettings: Boolean): Array<ConfigurableGroup> =
    arrayOf(ConfigurableGroup("Settings", listOf(Configurable("Appearance & Behavior"), Configurable("Editor"), PluginManagerConfigurable())))
}
