// Stand-in for the host IDE platform (not the real one): join links built from the connection parameters.
package com.intellij.remoteDev.util

import java.net.URLEncoder

class SshLinkConnectionDetails(
  private val idePath: String,
  private val projectPath: String,
  private val host: String?,
  private val port: Int,
  private val user: String?,
) {
  fun toParams(): Map<String, String> = linkedMapOf(
    "type" to "ssh", "host" to (host ?: ""), "port" to port.toString(), "user" to (user ?: ""),
    "idePath" to idePath, "projectPath" to projectPath,
  )
}

object RemoteDevProtocolUtil {
  @JvmStatic
  fun createHttpUrl(params: Map<String, String>): String = "https://localhost/remote-dev#" + fragment(params)

  @JvmStatic
  fun createGatewayUrl(params: Map<String, String>): String = "remote-dev://connect#" + fragment(params)

  private fun fragment(params: Map<String, String>): String =
    params.entries.joinToString("&") { (key, value) -> key + "=" + URLEncoder.encode(value, Charsets.UTF_8) }
}
