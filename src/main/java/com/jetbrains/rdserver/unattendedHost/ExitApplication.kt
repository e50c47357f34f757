package com.jetbrains.rdserver.unattendedHost

import com.intellij.util.getApplication

/**
 * An object rather than a plain function, so ExitInBlockingContext can hand it to blockingContext.
 */
internal object ExitApplication : () -> Unit {
  // The registration is done: ends the application
  override fun invoke() {
    getApplication().exit(false, true, false)
  }
}
