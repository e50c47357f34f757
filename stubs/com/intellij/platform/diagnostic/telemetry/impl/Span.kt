// Stand-in for the host IDE platform (not the real one): a telemetry span, only logged.
package com.intellij.platform.diagnostic.telemetry.impl

import com.intellij.openapi.diagnostic.Logger

fun <T> span(name: String, action: () -> T): T {
  Logger.getInstance(Logger::class.java).trace("span $name")
  return action()
}
