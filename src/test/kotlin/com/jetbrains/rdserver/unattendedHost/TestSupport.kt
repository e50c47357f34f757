package com.jetbrains.rdserver.unattendedHost

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.net.ServerSocket
import java.nio.file.Files
import java.nio.file.Path
import org.junit.jupiter.api.Assertions.fail

/** Points the host's home, config and system folders at a new temporary folder. */
fun useTempFolders(): Path {
  val root = Files.createTempDirectory("unattended-host-test")
  for (name in listOf("home", "config", "system")) {
    // Sets idea.home.path, idea.config.path and idea.system.path for the whole JVM, until the next
    // call replaces them.
    System.setProperty("idea.$name.path", Files.createDirectories(root.resolve(name)).toString())
  }
  return root
}

/** Runs [block] and returns its result with what it printed on stdout. */
fun <T> printed(block: () -> T): Pair<T, String> {
  val out = System.out
  val buffer = ByteArrayOutputStream()
  System.setOut(PrintStream(buffer, true))
  try {
    return block() to buffer.toString()
  }
  finally {
    System.setOut(out)
  }
}

/**
 * The socket is closed before returning, so the port is only known to have been free when checked.
 */
fun freePort(): Int = ServerSocket(0).use { it.localPort }

fun waitFor(what: String, condition: () -> Boolean) {
  // 200 tries 25 ms apart: about 5 seconds before failing.
  repeat(200) {
    if (condition()) return
    Thread.sleep(25)
  }
  fail<Unit>("timed out waiting for $what")
}
