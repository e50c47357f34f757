/*
 * These are the reasons a controller session ends. terminateSession sends the constant's name to
 * the client as one line.
 */
package com.jetbrains.codeWithMe.model

enum class UnattendedHostTerminationReason {
  RESTARTED,
  EXIT
}
