/*
 * Keeps a running count of controller activity that only ever grows. Each editor created while an
 * EditorsListener is registered gets a CaretActivityListener handed this tracker.
 * StatusFilesWriter compares activityCount with the value it last saw, so a reader detects
 * activity by a changed count, never by a reset.
 */
package com.jetbrains.rdserver.unattendedHost.status

import com.intellij.openapi.editor.event.EditorFactoryEvent
import com.intellij.openapi.editor.event.EditorFactoryListener
import com.intellij.util.application
import java.util.concurrent.atomic.AtomicLong

/** Counts the controller's activity in the editors. */
class UnattendedHostActivityTracker {
  private val activities = AtomicLong()

  val activityCount: Long
    get() = activities.get()

  fun controllerActivity() {
    activities.incrementAndGet()
  }

  inner class EditorsListener : EditorFactoryListener {
    override fun editorCreated(event: EditorFactoryEvent) {
      event.editor.caretModel.addCaretListener(CaretActivityListener(this@UnattendedHostActivityTracker))
    }
  }

  companion object {
    fun getInstance(): UnattendedHostActivityTracker = application.getService(UnattendedHostActivityTracker::class.java)
  }
}
