// Stand-in for the host IDE platform (not the real one): editors and their carets.
package com.intellij.openapi.editor

import com.intellij.openapi.editor.event.CaretEvent
import com.intellij.openapi.editor.event.CaretListener
import com.intellij.openapi.editor.event.EditorFactoryEvent
import com.intellij.openapi.editor.event.EditorFactoryListener
import com.intellij.util.application
import java.util.concurrent.CopyOnWriteArrayList

class Editor internal constructor() {
  val caretModel = CaretModel(this)
}

class CaretModel internal constructor(private val editor: Editor) {
  private val listeners = CopyOnWriteArrayList<CaretListener>()

  fun addCaretListener(listener: CaretListener) {
    listeners.add(listener)
  }

  /**
   * The offset is ignored and listeners hear every call; the platform moves the caret and notifies
   * only when the position changes.
   */
  fun moveToOffset(offset: Int) {
    val event = CaretEvent(editor)
    listeners.forEach { it.caretPositionChanged(event) }
  }
}

class EditorFactory {
  private val listeners = CopyOnWriteArrayList<EditorFactoryListener>()

  fun addEditorFactoryListener(listener: EditorFactoryListener) {
    listeners.add(listener)
  }

  fun removeEditorFactoryListener(listener: EditorFactoryListener) {
    listeners.remove(listener)
  }

  fun createEditor(): Editor {
    val editor = Editor()
    val event = EditorFactoryEvent(editor)
    listeners.forEach { it.editorCreated(event) }
    return editor
  }

  companion object {
    @JvmStatic
    fun getInstance(): EditorFactory = application.getService(EditorFactory::class.java)
  }
}
