// Stand-in for the host IDE platform (not the real one): shortcuts to the application, and the arguments of a restart.
package com.intellij.util

import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager

val application: Application
  @JvmName("application") get() = ApplicationManager.getApplication()

fun getApplication(): Application = ApplicationManager.getApplication()

object Restarter {
  @Volatile private var arguments: List<String> = emptyList()

  val mainAppArgs: List<String>
    get() = arguments

  @JvmStatic
  fun setMainAppArgs(args: List<String>) {
    arguments = args
  }
}
