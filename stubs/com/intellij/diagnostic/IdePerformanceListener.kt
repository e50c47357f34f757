// Stand-in for the host IDE platform (not the real one): UI freeze events; nothing here detects a freeze, a publisher of the topic reports one.
package com.intellij.diagnostic

import com.intellij.util.messages.Topic
import java.nio.file.Path

interface IdePerformanceListener {
  fun uiFreezeStarted(reportDir: Path) {}

  fun uiFreezeFinished(durationMs: Long, reportDir: Path?) {}

  companion object {
    val TOPIC = Topic(IdePerformanceListener::class.java)
  }
}
