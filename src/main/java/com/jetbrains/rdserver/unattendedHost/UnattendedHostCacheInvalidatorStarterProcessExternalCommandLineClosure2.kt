package com.jetbrains.rdserver.unattendedHost

import com.intellij.ide.caches.CachesInvalidator

internal object UnattendedHostCacheInvalidatorStarterProcessExternalCommandLineClosure2 : (CachesInvalidator) -> Boolean {
    override fun invoke(configuration: CachesInvalidator): Boolean =
        configuration.description == null
}
