// Stand-in for the host IDE platform (not the real one): the plain IDE start: it opens the project folder it is given.
package com.intellij.idea

import com.intellij.ide.AppLifecycleListener
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.ModernApplicationStarter
import com.intellij.openapi.project.ProjectManager
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.CoroutineScope

open class IdeStarter : ModernApplicationStarter() {
  override val isHeadless: Boolean
    get() = false

  override suspend fun start(args: List<String>) {
    val app = ApplicationManager.getApplication()
    openProjectIfNeeded(args, app, app.coroutineScope, app.messageBus.syncPublisher(AppLifecycleListener.TOPIC))
  }

  protected open suspend fun openProjectIfNeeded(args: List<String>, app: Application, cs: CoroutineScope, publisher: AppLifecycleListener) {
    publisher.appFrameCreated(args)
    // Opens just the first directory argument, else nothing; the platform's IdeStarter can instead
    // show its welcome screen.
    args.map { Path.of(it) }.firstOrNull { Files.isDirectory(it) }?.let { ProjectManager.getInstance().openProject(it) }
  }
}

object AppMode {
  @Volatile private var remoteDevHost = false

  @JvmStatic
  fun isRemoteDevHost(): Boolean = remoteDevHost

  @JvmStatic
  fun setRemoteDevHost(value: Boolean) {
    remoteDevHost = value
  }
}
