// Stand-in for the host IDE platform (not the real one): message dialogs, printed on the console.
package com.intellij.openapi.ui

object Messages {
  @JvmStatic
  fun showErrorDialog(message: String, title: String) {
    println("[$title] $message")
  }
}
