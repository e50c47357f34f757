/*
 * Declares how the host's connection links are handed over, plus a process-wide flag that the
 * shown code only ever moves from false to true.
 */
package com.jetbrains.rdserver.lux.services

interface LuxHostService {
  fun setConnectionUrls(httpUrl: String, gatewayUrl: String)

  companion object {
    @Volatile
    var isWelcomeFrameShowingPostponed: Boolean = false
      private set

    fun postponeWelcomeFrameShowing() {
      isWelcomeFrameShowingPostponed = true
    }
  }
}
