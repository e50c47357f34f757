package com.jetbrains.rdserver.unattendedHost

import com.intellij.ui.ExperimentalUI
import kotlinx.coroutines.CoroutineScope

internal class StoreNewUiChoice : suspend (CoroutineScope) -> Unit {
  // Stores the New UI choice that premain made for this session
  override suspend fun invoke(scope: CoroutineScope) {
    // Reads the current New UI value and writes it back as the stored choice.
    ExperimentalUI.setNewUI(ExperimentalUI.isNewUI())
  }
}
