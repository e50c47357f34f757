/*
 * Looks up a message by key and fills {0}-style placeholders from params with MessageFormat. A
 * missing key makes getString throw MissingResourceException.
 */
package com.jetbrains.rdserver.unattendedHost

import java.text.MessageFormat
import java.util.ResourceBundle

object CodeWithMeUnattendedHostBundle {
  private val bundle = ResourceBundle.getBundle("messages.CodeWithMeUnattendedHostBundle")

  fun message(key: String, vararg params: Any?): String = MessageFormat.format(bundle.getString(key), *params)
}
