// Stand-in for the host IDE platform (not the real one): the answer of a command.
package com.intellij.ide

class CliResult(private val exitCode: Int, private val message: String?) {
  fun exitCode(): Int = exitCode

  fun message(): String? = message

  companion object {
    @JvmField
    val OK = CliResult(0, null)
  }
}
