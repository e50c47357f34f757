/*
 * Application service that stores the links from the latest setConnectionUrls call as one Pair.
 * Readers of the volatile field therefore never mix links from two calls, and it stays null until
 * the first call.
 */
package com.jetbrains.rdserver.luxhost

import com.intellij.util.application
import com.jetbrains.rdserver.lux.services.LuxHostService

class LuxHostServiceImpl : LuxHostService {
  /** The HTTP and the gateway link of the host's project */
  @Volatile
  var connectionUrls: Pair<String, String>? = null
    private set

  override fun setConnectionUrls(httpUrl: String, gatewayUrl: String) {
    connectionUrls = httpUrl to gatewayUrl
  }

  companion object {
    fun getInstance(): LuxHostServiceImpl = application.getService(LuxHostServiceImpl::class.java)
  }
}
