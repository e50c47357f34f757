// Stand-in for the host IDE platform (not the real one): a key of user data.
package com.intellij.openapi.util

class Key<T>(val name: String)
