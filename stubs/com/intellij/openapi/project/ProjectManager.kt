// Stand-in for the host IDE platform (not the real one): projects; opening one runs the plug-in's project activities.
package com.intellij.openapi.project

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.util.Key
import com.intellij.platform.ide.bootstrap.PluginRegistry
import com.intellij.util.application
import java.nio.file.Path
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

class Project internal constructor(val basePath: String?) {
  private val userData = ConcurrentHashMap<Key<*>, Any>()
  val coroutineScope = CoroutineScope(application.coroutineScope.coroutineContext.let { it + SupervisorJob(it.job) })

  val isDisposed: Boolean
    get() = !coroutineScope.isActive

  fun <T> putUserData(key: Key<T>, value: T?) {
    if (value == null) userData.remove(key) else userData[key] = value
  }
}

class ProjectManager {
  private val projects = CopyOnWriteArrayList<Project>()

  val openProjects: Array<Project>
    get() = projects.toTypedArray()

  val defaultProject: Project by lazy { Project(null) }

  fun openProject(path: Path): Project {
    val project = Project(path.toAbsolutePath().toString())
    projects.add(project)
    for (activity in PluginRegistry.projectActivities()) {
      project.coroutineScope.launch { activity.execute(project) }
    }
    return project
  }

  companion object {
    @JvmStatic
    fun getInstance(): ProjectManager = application.getService(ProjectManager::class.java)

    @JvmStatic
    fun getInstanceIfCreated(): ProjectManager? = ApplicationManager.getApplicationIfCreated()?.getServiceIfCreated(ProjectManager::class.java)
  }
}
