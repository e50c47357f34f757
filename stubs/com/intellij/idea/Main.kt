// Stand-in for the host IDE platform (not the real one): the launcher that plays the IDE's start: java -jar unattended-host.jar <command id> [arguments].
package com.intellij.idea

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.ApplicationStarter
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModernApplicationStarter
import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.ide.bootstrap.PluginRegistry
import com.intellij.platform.ide.bootstrap.findStarter
import com.intellij.util.messages.Topic
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

object Main {
  @JvmStatic
  fun main(args: Array<String>) {
    val arguments = args.toList()
    val command = arguments.firstOrNull()
    val starter = command?.let(::findStarter) ?: IdeStarter()
    if (command in PluginRegistry.starters) AppMode.setRemoteDevHost(true)
    val app = ApplicationManager.getApplication()
    for ((listener, topic) in PluginRegistry.applicationListeners) {
      @Suppress("UNCHECKED_CAST")
      app.messageBus.subscribe(Topic(Class.forName(topic) as Class<Any>), PluginRegistry.create(listener))
    }
    starter.premain(arguments)
    val context = if (starter.requiredModality == ApplicationStarter.NOT_IN_EDT) EmptyCoroutineContext else Dispatchers.EDT
    app.coroutineScope.launch(context) {
      try {
        if (starter is ModernApplicationStarter) starter.start(arguments) else starter.main(arguments)
      }
      catch (e: CancellationException) {
        throw e
      }
      catch (t: Throwable) {
        // a start that fails ends the process with the platform's startup-exception code
        System.err.println("Start failed: ${t.stackTraceToString()}")
        Logger.getInstance(Main::class.java).error("Start failed", t)
        app.terminate(3)
      }
    }
    // keeps running until the application exits
    runBlocking { app.coroutineScope.coroutineContext.job.join() }
  }
}
