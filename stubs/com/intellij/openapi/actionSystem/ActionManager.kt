// Stand-in for the host IDE platform (not the real one): the registered actions, each a dialog printed on the console.
package com.intellij.openapi.actionSystem

import com.intellij.util.application

class AnAction(val templateText: String) {
  /**
   * Takes no event, unlike the platform, where actionPerformed receives an AnActionEvent.
   */
  fun actionPerformed() {
    println("Dialog shown: $templateText")
  }
}

class ActionManager {
  private val actions = mapOf("Registry" to AnAction("Registry"), "About" to AnAction("About"), "ProjectStructure" to AnAction("Project Structure"))

  fun getAction(id: String): AnAction? = actions[id]

  companion object {
    @JvmStatic
    fun getInstance(): ActionManager = application.getService(ActionManager::class.java)
  }
}
