// Stand-in for the host IDE platform (not the real one): background tasks; none run in this stand-in.
package com.intellij.openapi.progress.impl

object CoreProgressManager {
  @JvmStatic
  fun getCurrentIndicators(): List<Any> = emptyList()
}
