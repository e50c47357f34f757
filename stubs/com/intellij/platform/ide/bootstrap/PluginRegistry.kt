// Stand-in for the host IDE platform (not the real one): the plug-in's registrations, read from its META-INF/plugin.xml.
package com.intellij.platform.ide.bootstrap

import com.intellij.openapi.application.ApplicationStarter
import com.intellij.openapi.startup.ProjectActivity
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element

object PluginRegistry {
  private val document by lazy {
    // Reads only the first plugin.xml found, unlike the platform, which loads every plug-in's
    // descriptor.
    PluginRegistry::class.java.classLoader.getResourceAsStream("META-INF/plugin.xml").use {
      DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(it).documentElement
    }
  }

  private fun elements(tag: String): List<Element> = document.getElementsByTagName(tag).let { list -> (0 until list.length).map { list.item(it) as Element } }

  /** command id to starter class name */
  val starters: Map<String, String> by lazy { elements("appStarter").associate { it.getAttribute("id") to it.getAttribute("implementation") } }

  /** listener class name to topic class name */
  val applicationListeners: Map<String, String> by lazy { elements("listener").associate { it.getAttribute("class") to it.getAttribute("topic") } }

  /**
   * Fresh instances on each call; the platform creates each extension once.
   */
  fun projectActivities(): List<ProjectActivity> = elements("postStartupActivity").map { create(it.getAttribute("implementation")) }

  fun <T> create(className: String): T {
    @Suppress("UNCHECKED_CAST")
    return Class.forName(className).getDeclaredConstructor().newInstance() as T
  }
}

fun findStarter(key: String): ApplicationStarter? = PluginRegistry.starters[key]?.let { PluginRegistry.create(it) }

fun getCommandNameFromExtension(starter: ApplicationStarter): String? =
  PluginRegistry.starters.entries.firstOrNull { it.value == starter.javaClass.name }?.key
