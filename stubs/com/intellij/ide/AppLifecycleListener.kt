// Stand-in for the host IDE platform (not the real one): the application's life events.
package com.intellij.ide

import com.intellij.util.messages.Topic

interface AppLifecycleListener {
  fun appFrameCreated(commandLineArgs: List<String>) {}

  fun appWillBeClosed(isRestart: Boolean) {}

  companion object {
    val TOPIC = Topic(AppLifecycleListener::class.java)
  }
}
