// Stand-in for the host IDE platform (not the real one): the log, written to idea.log in the log folder.
package com.intellij.openapi.diagnostic

import com.intellij.openapi.application.PathManager
import java.nio.file.Files
import java.nio.file.StandardOpenOption.APPEND
import java.nio.file.StandardOpenOption.CREATE
import java.time.LocalDateTime

class Logger private constructor(private val category: String) {
  fun info(message: String) = write("INFO", message, null)

  fun warn(message: String) = write("WARN", message, null)

  /**
   * Always written; the platform drops trace messages unless trace is enabled.
   */
  fun trace(message: String) = write("TRACE", message, null)

  fun error(message: String, t: Throwable? = null) = write("ERROR", message, t)

  private fun write(level: String, message: String, t: Throwable?) {
    val text = "${LocalDateTime.now()} $level $category - $message\n" + (t?.stackTraceToString() ?: "")
    synchronized(Logger::class.java) {
      val file = PathManager.getLogDir().resolve("idea.log")
      Files.createDirectories(file.parent)
      Files.writeString(file, text, CREATE, APPEND)
    }
  }

  companion object {
    /**
     * The category is the bare class name; the platform adds a leading #.
     */
    @JvmStatic
    fun getInstance(cls: Class<*>): Logger = Logger(cls.name)
  }
}

interface ControlFlowException
