package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.application.Application
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.util.Key
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.UnattendedHostTerminationReason
import com.jetbrains.rd.platform.util.getApplicationOrNull
import com.jetbrains.rdserver.ports.PortValue
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.nio.file.Path
import java.security.SecureRandom
import java.util.HexFormat
import kotlin.concurrent.thread

/** The token a client sends to become the controller, and the host and port it connects to. */
class UnattendedHostToken(val value: String, val address: Pair<String, Int>)

/** The unattended mode of this application: one per application. */
class UnattendedHostManager {
  /**
   * Volatile because isUnattendedMode reads it without the lock.
   */
  @Volatile private var unattendedMode = false
  /**
   * Set once by initUnattendedMode and never cleared.
   */
  private var token: UnattendedHostToken? = null
  val connectionManager = UnattendedHostConnectionManager()

  val isUnattendedMode: Boolean
    get() = unattendedMode

  fun setUnattendedMode(value: Boolean) {
    unattendedMode = value
  }

  /** Listens for the controller on [port] of [bindHost] (loopback when null); a second call returns the same token. */
  @Synchronized
  fun initUnattendedMode(bindHost: InetAddress?, port: PortValue): UnattendedHostToken {
    // Repeat calls return the first token even when bindHost or port differ, so nothing is bound
    // twice.
    token?.let { return it }
    val address = bindHost ?: InetAddress.getLoopbackAddress()
    // The bind happens before token is stored, so a bind failure leaves token null and a later
    // call can try again.
    val server = port.bind(address)
    // 16 random bytes give a 32-char lowercase hex token.
    val value = HexFormat.of().formatHex(ByteArray(16).also(SecureRandom()::nextBytes))
    connectionManager.listen(server, value)
    UnattendedHostUiDiagnosticsService.register()
    // Records the port actually bound, which for Defaults can be above 5990.
    return UnattendedHostToken(value, address.hostAddress to server.localPort).also { token = it }
  }

  fun remoteDevDirectLink(): String? = token?.let {
    val host = it.address.first
    "tcp://${if (':' in host) "[$host]" else host}:${it.address.second}#${it.value}"
  }

  fun openProject(path: String): Project = ProjectManager.getInstance().openProject(Path.of(path))

  companion object {
    val UNATTENDED_HOST_PROJECT_LINK_KEY = Key<String>("UNATTENDED_HOST_PROJECT_LINK")

    val shouldTrustAllProjects: Boolean
      get() = toBooleanWithNumerics(System.getenv("REMOTE_DEV_TRUST_PROJECTS")) == true

    fun getInstance(): UnattendedHostManager = application.getService(UnattendedHostManager::class.java)

    fun tryGetInstance(): UnattendedHostManager? = getApplicationOrNull()?.getServiceIfCreated(UnattendedHostManager::class.java)

    /** true/false in any case, or a number (0 is false); null for anything else */
    fun toBooleanWithNumerics(value: String?): Boolean? = when {
      // "TRUE" gives true, " 2 " gives true, and "0" gives false. Only numbers are trimmed, so "
      // true " and "yes" give null.
      value == null -> null
      value.equals("true", ignoreCase = true) -> true
      value.equals("false", ignoreCase = true) -> false
      else -> value.trim().toLongOrNull()?.let { it != 0L }
    }
  }
}

/** Takes the client that sends the token as its first line as the controller session, and closes any other. */
class UnattendedHostConnectionManager {
  private val logger = Logger.getInstance(UnattendedHostConnectionManager::class.java)

  @Volatile
  var controllerSession: Socket? = null
    private set

  internal fun listen(server: ServerSocket, token: String) {
    // Daemon threads do not keep the JVM alive. The loop ends once accept throws, for example when
    // the server socket is closed.
    thread(isDaemon = true, name = "Unattended host connections") {
      while (true) {
        val client = try { server.accept() } catch (e: IOException) { return@thread }
        // Each handshake runs on its own thread, so a slow client does not hold up accept.
        thread(isDaemon = true, name = "Unattended host handshake") {
          // Reading at end of stream gives null, which never equals the token.
          val line = try { client.getInputStream().bufferedReader().readLine() } catch (e: IOException) { null }
          if (line == token) {
            logger.info("Controller connected from ${client.remoteSocketAddress}")
            controllerSession = client
          }
          else {
            logger.warn("Refused a client from ${client.remoteSocketAddress}: wrong token")
            client.close()
          }
        }
      }
    }
  }

  /** Sends the client the reason as a line and closes its connection. */
  fun terminateSession(session: Socket, reason: UnattendedHostTerminationReason) {
    // The reason line is flushed before close so the client can read it.
    session.getOutputStream().run {
      write("${reason.name}\n".toByteArray())
      flush()
    }
    session.close()
    // Identity check: the field is cleared only when the ended session is the current controller.
    if (controllerSession === session) controllerSession = null
    logger.info("Controller session ended: $reason")
  }
}

/**
 * Null when the manager service was never created; reading it does not create the service.
 */
val Application.controllerSessionOrNull: Socket?
  get() = getServiceIfCreated(UnattendedHostManager::class.java)?.connectionManager?.controllerSession
