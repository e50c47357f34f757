// Stand-in for the host IDE platform (not the real one): the application with its services, message bus, UI thread, coroutines and exit.
package com.intellij.openapi.application

import com.intellij.ide.AppLifecycleListener
import com.intellij.openapi.components.ComponentManagerEx
import com.intellij.util.messages.MessageBus
import java.awt.GraphicsEnvironment
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import kotlin.concurrent.thread
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

class Application internal constructor() : ComponentManagerEx {
  private val services = HashMap<Class<*>, Any>()
  val messageBus = MessageBus()
  val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
  @Volatile private var restart = false

  init {
    // exit() and a TERM signal both end the process through this hook
    Runtime.getRuntime().addShutdownHook(Thread(::close, "Application exit"))
  }

  fun isHeadlessEnvironment(): Boolean = GraphicsEnvironment.isHeadless()

  fun <T : Any> getService(serviceClass: Class<T>): T = synchronized(services) {
    // Any class with a no-argument constructor is built on demand, unlike the platform, which
    // serves only registered services.
    serviceClass.cast(services[serviceClass] ?: serviceClass.getDeclaredConstructor().newInstance().also { services[serviceClass] = it })
  }

  fun <T : Any> getServiceIfCreated(serviceClass: Class<T>): T? = synchronized(services) { services[serviceClass]?.let(serviceClass::cast) }

  override suspend fun <T : Any> getServiceAsync(serviceClass: Class<T>): T = getService(serviceClass)

  fun invokeLater(runnable: () -> Unit) {
    edtExecutor.execute(runnable)
  }

  fun invokeAndWait(runnable: () -> Unit) {
    if (Thread.currentThread().name == EDT_NAME) runnable() else edtExecutor.submit(Callable(runnable)).get()
  }

  /**
   * force and exitConfirmed are ignored and nothing relaunches; the platform can ask for
   * confirmation and restart the IDE.
   */
  fun exit(force: Boolean, exitConfirmed: Boolean, restart: Boolean) {
    terminate(0, restart)
  }

  internal fun terminate(exitCode: Int, restart: Boolean = false) {
    this.restart = restart
    thread(name = "Application exit request") { exitProcess(exitCode) }
  }

  private fun close() {
    messageBus.syncPublisher(AppLifecycleListener.TOPIC).appWillBeClosed(restart)
    runBlocking { withTimeoutOrNull(5000) { coroutineScope.coroutineContext.job.cancelAndJoin() } }
  }
}

object ApplicationManager {
  @Volatile private var application: Application? = null

  @JvmStatic
  fun getApplication(): Application = application ?: synchronized(this) { application ?: Application().also { application = it } }

  @JvmStatic
  fun getApplicationIfCreated(): Application? = application
}

private const val EDT_NAME = "EDT"
private val edtExecutor = Executors.newSingleThreadExecutor { Thread(it, EDT_NAME).apply { isDaemon = true } }
private val edtDispatcher = edtExecutor.asCoroutineDispatcher()

val Dispatchers.EDT: CoroutineDispatcher
  get() = edtDispatcher
