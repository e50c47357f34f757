/*
 * Reports each caret movement in any editor it is attached to as controller activity on the shared
 * tracker.
 */
package com.jetbrains.rdserver.unattendedHost.status

import com.intellij.openapi.editor.event.CaretEvent
import com.intellij.openapi.editor.event.CaretListener

class CaretActivityListener internal constructor(
  private val activityTracker: UnattendedHostActivityTracker
) : CaretListener {
  override fun caretPositionChanged(event: CaretEvent) {
    activityTracker.controllerActivity()
  }
}
