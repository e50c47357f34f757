// Stand-in for the host IDE platform (not the real one): the application, when there is one.
package com.jetbrains.rd.platform.util

import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager

fun getApplicationOrNull(): Application? = ApplicationManager.getApplicationIfCreated()
