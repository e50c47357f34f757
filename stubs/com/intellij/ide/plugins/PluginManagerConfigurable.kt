// Stand-in for the host IDE platform (not the real one): the plugin manager's settings page.
package com.intellij.ide.plugins

import com.intellij.openapi.options.Configurable

class PluginManagerConfigurable : Configurable("Plugins")
