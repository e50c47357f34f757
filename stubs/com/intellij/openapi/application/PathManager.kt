// Stand-in for the host IDE platform (not the real one): the IDE's folders, set by the idea.*.path system properties.
package com.intellij.openapi.application

import java.nio.file.Path
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object PathManager {
  @JvmStatic
  fun getHomePath(): String = System.getProperty("idea.home.path") ?: System.getProperty("user.dir")

  @JvmStatic
  fun getConfigDir(): Path = folder("idea.config.path", "config")

  @JvmStatic
  fun getSystemDir(): Path = folder("idea.system.path", "system")

  @JvmStatic
  fun getLogDir(): Path = getSystemDir().resolve("log")

  /**
   * Unlike the platform, the defaults do not depend on product or vendor.
   */
  private fun folder(property: String, name: String): Path =
    Path.of(System.getProperty(property) ?: "${System.getProperty("user.home")}/.unattended-host/$name")
}

class ModalityState private constructor() {
  companion object {
    private val ANY = ModalityState()

    @JvmStatic
    fun any(): ModalityState = ANY
  }
}

// The stand-in has one UI thread and no modal dialogs: the modality adds nothing to the context
fun ModalityState.asContextElement(): CoroutineContext = EmptyCoroutineContext
