/*
 * Predicate that accepts only cache invalidators whose description is null.
 * UnattendedHostCacheInvalidatorStarter filters the registered invalidators with it.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.ide.caches.CachesInvalidator

internal object InvalidatorWithoutDescription : (CachesInvalidator) -> Boolean {
    override fun invoke(invalidator: CachesInvalidator): Boolean =
        invalidator.description == null
}
