// Stand-in for the host IDE platform (not the real one): editor and caret events.
package com.intellij.openapi.editor.event

import com.intellij.openapi.editor.Editor

class CaretEvent(val editor: Editor)

interface CaretListener {
  fun caretPositionChanged(event: CaretEvent) {}
}

class EditorFactoryEvent(val editor: Editor)

interface EditorFactoryListener {
  fun editorCreated(event: EditorFactoryEvent) {}
}
