package com.jetbrains.rdserver.ports

import java.net.BindException
import java.net.InetAddress
import java.net.ServerSocket

/** The port the unattended host listens on: [Defaults] or a [FixedPortValue]. */
sealed class PortValue {
  abstract fun bind(address: InetAddress): ServerSocket
}

/** The first free port from [DEFAULT_PORT] upward. */
object Defaults : PortValue() {
  const val DEFAULT_PORT = 5990

  override fun bind(address: InetAddress): ServerSocket {
    // Tries each port in turn; a BindException means the port is taken, so the next one is tried.
    // Other I/O errors propagate at once.
    for (port in DEFAULT_PORT..65535) {
      try {
        return ServerSocket(port, 50, address)
      }
      catch (_: BindException) {
      }
    }
    // Reached only when every port from DEFAULT_PORT to 65535 is taken.
    throw BindException("No free port from $DEFAULT_PORT upward on $address")
  }
}

/** Exactly the given port: binding fails when it is taken. */
data class FixedPortValue(val port: Int) : PortValue() {
  /**
   * No fallback here: a taken port throws BindException to the caller.
   */
  override fun bind(address: InetAddress): ServerSocket = ServerSocket(port, 50, address)
}
