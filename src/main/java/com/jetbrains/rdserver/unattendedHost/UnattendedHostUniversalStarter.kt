/*
 * Runs the unattended host's own setup, then hands the IDE start-up to another application starter
 * that is chosen by the first remaining argument. Both premain and start drop the launcher's
 * command name and strip remote-dev arguments, then look up a delegate by the next argument's
 * name, falling back to IdeStarter. Each delegate that start picks is recorded in a shared
 * companion list that starters() exposes.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.ide.CliResult
import com.intellij.ide.CommandLineProcessor
import com.intellij.idea.IdeStarter
import com.intellij.openapi.application.ApplicationStarter
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.ModernApplicationStarter
import com.intellij.openapi.application.asContextElement
import com.intellij.platform.ide.bootstrap.findStarter
import com.jetbrains.rdserver.ports.Defaults
import com.jetbrains.rdserver.ports.PortValue
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class UnattendedHostUniversalStarter : ModernApplicationStarter() {

    // Drops the command name and strips the remote-dev specific arguments
    private fun getCleanedArguments(args: List<String>): List<String> {
        // Drops the universal starter's own command name, so the next argument (if any) names the
        // delegate. For example, ["host", "cmd", "x"] becomes ["cmd", "x"] before stripping.
        val listOfArguments = args.drop(1)
        return UnattendedStarterUtil.stripRemoteDevArguments(listOfArguments).toList()
    }

    private fun getDelegateStarter(args: List<String>) : ApplicationStarter {
        // An empty list, or a name findStarter does not resolve, both yield a new IdeStarter.
        return args.getOrNull(0)?.let { findStarter(it) } ?: IdeStarter()
    }

    open val defaultPort: PortValue = Defaults

    override fun premain(args: List<String>) {
        UnattendedStarterUtil.premain()
        val cleanedArguments = getCleanedArguments(args)

        getDelegateStarter(cleanedArguments).premain(cleanedArguments)
    }

    open suspend fun beforeDelegatingInStart(args: List<String>) {}

    override suspend fun start(args: List<String>) {
        // The host setup receives the arguments with only the command dropped, before remote-dev
        // arguments are stripped.
        UnattendedStarterUtil.start(defaultPort, args.drop(1))

        val cleanedArguments = getCleanedArguments(args)

        beforeDelegatingInStart(cleanedArguments)

        val delegateStarter = getDelegateStarter(cleanedArguments)
        startedStarters.add(delegateStarter)

        // A modern delegate's suspending start is awaited directly, with no switch of dispatcher
        // or modality.
        if (delegateStarter is ModernApplicationStarter) {
            return delegateStarter.start(cleanedArguments)
        }

        // Chooses where main runs: NOT_IN_EDT keeps the caller's context, ANY_MODALITY runs on the
        // EDT under any modality, and every other value runs on the EDT.
        val context = when (delegateStarter.requiredModality) {
            ApplicationStarter.NOT_IN_EDT -> EmptyCoroutineContext
            ApplicationStarter.ANY_MODALITY -> Dispatchers.EDT + ModalityState.any().asContextElement()
            else -> Dispatchers.EDT
        }

        withContext(context) {
            delegateStarter.main(cleanedArguments)
        }
    }

    private var headless: Boolean = false

    override val isHeadless: Boolean
        get() = headless

    override fun canProcessExternalCommandLine(): Boolean {
        return true
    }

    override suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult {
        // Applies the same cleaning as start, so external command lines must also begin with a
        // command name to be dropped.
        val cleanedArguments = getCleanedArguments(args)
        val futureCliResults = CommandLineProcessor.processExternalCommandLine(cleanedArguments, currentDirectory)

        return futureCliResults.future.await()
    }

    companion object {
        /**
         * Copy-on-write lets start add delegates while starters() takes snapshots concurrently.
         */
        private val startedStarters = CopyOnWriteArrayList<ApplicationStarter>()

        // The delegate starters that the universal starter has started, null while it has started none
        fun starters(): List<ApplicationStarter>? = startedStarters.toList().takeIf { it.isNotEmpty() }
    }
}
