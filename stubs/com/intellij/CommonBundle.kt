// Stand-in for the host IDE platform (not the real one): the platform's common texts.
package com.intellij

object CommonBundle {
  private val texts = mapOf("title.error" to "Error")

  @JvmStatic
  fun message(key: String): String = texts[key] ?: key
}
