// Stand-in for the host IDE platform (not the real one): usage statistics, only logged.
package com.intellij.featureStatistics.fusCollectors

import com.intellij.openapi.diagnostic.Logger

object LifecycleUsageTriggerCollector {
  @JvmStatic
  fun onIdeStart() {
    Logger.getInstance(LifecycleUsageTriggerCollector::class.java).info("IDE started")
  }
}
