// Stand-in for the host IDE platform (not the real one): message dialogs, printed on the console.
package com.intellij.openapi.ui.messages

import com.intellij.openapi.project.Project
import com.intellij.util.application
import javax.swing.Icon

class MessagesService {
  // Prints the dialog and answers with its first option
  fun showMessageDialog(project: Project?, message: String, title: String, options: Array<String>, icon: Icon?, doNotAskOption: Any?): Int {
    println("[$title] $message ${options.joinToString(" ") { "[$it]" }}")
    return 0
  }

  companion object {
    @JvmStatic
    fun getInstance(): MessagesService = application.getService(MessagesService::class.java)
  }
}
