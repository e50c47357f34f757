package com.jetbrains.rdserver.unattendedHost

import com.intellij.featureStatistics.fusCollectors.LifecycleUsageTriggerCollector
import com.intellij.ide.AppLifecycleListener
import com.intellij.ide.CliResult
import com.intellij.idea.IdeStarter
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.diagnostic.ControlFlowException
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.progress.ProcessCanceledException
import com.intellij.openapi.rd.util.lifetime
import com.intellij.openapi.ui.messages.MessagesService
import com.intellij.platform.diagnostic.telemetry.impl.span
import com.intellij.platform.ide.bootstrap.getCommandNameFromExtension
import com.intellij.remoteDev.util.RemoteDevProtocolUtil
import com.intellij.remoteDev.util.SshLinkConnectionDetails
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.ReflectionLookup
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.luxhost.LuxHostServiceImpl
import com.jetbrains.rdserver.ports.Defaults
import com.jetbrains.rdserver.ports.PortNumber
import com.jetbrains.rdserver.ports.PortValue
import com.jetbrains.rdserver.lux.services.LuxHostService
import com.jetbrains.rdserver.unattendedHost.status.UnattendedHostRecentTrackingHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.apache.commons.cli.CommandLine
import org.apache.commons.cli.DefaultParser
import org.apache.commons.cli.Options
import org.apache.commons.cli.ParseException
import java.lang.reflect.InvocationTargetException
import java.net.InetAddress
import java.nio.file.Paths

open class UnattendedHostStarter : IdeStarter() {
    companion object {
        private const val RENEW_TIMEOUT = 300000L

        // Per-character masks used when unpacking the string table
        private val TABLE_MASKS = intArrayOf(80, 91, 63, 51, 121, 111, 126)

        // Key offsets selected by the first character of an encoded entry
        private val KEY_OFFSETS = intArrayOf(
            211, 188, 199, 178, 17, 21, 159, 201, 206, 113,
            19, 155, 70, 48, 22, 90, 86, 190, 77, 58,
            158, 83, 181, 1, 150, 107, 71, 10, 72, 134,
            202, 239, 192, 110, 20, 133, 52, 123, 240, 165,
            171, 118, 209, 61, 57, 115, 109, 219, 89, 111,
            185, 84, 63, 222, 38, 99, 131, 249, 136, 101,
            73, 228, 44, 121, 129, 9, 176, 31, 69, 37,
            238, 56, 232, 78, 54, 208, 92, 194, 128, 34,
            2, 46, 161, 105, 252, 41, 40, 210, 244, 24,
            39, 251, 60, 223, 30, 215, 53, 142, 26, 236,
            157, 243, 126, 242, 147, 186, 250, 213, 13, 66,
            180, 79, 130, 207, 237, 106, 248, 163, 170, 179,
            49, 218, 28, 216, 135, 47, 62, 164, 246, 203,
            87, 104, 91, 183, 11, 145, 23, 153, 253, 68,
            81, 230, 85, 18, 114, 35, 75, 169, 220, 98,
            138, 132, 235, 197, 117, 151, 4, 196, 33, 227,
            82, 184, 59, 64, 172, 140, 200, 160, 116, 88,
            55, 204, 103, 141, 193, 137, 189, 226, 51, 8,
            50, 80, 16, 74, 12, 152, 162, 168, 198, 43,
            3, 167, 139, 120, 122, 224, 15, 42, 29, 125,
            94, 93, 25, 225, 177, 146, 5, 95, 108, 245,
            143, 175, 45, 27, 212, 214, 247, 156, 148, 195,
            127, 6, 7, 174, 32, 65, 241, 76, 254, 100,
            14, 231, 182, 112, 255, 217, 166, 119, 67, 0,
            149, 173, 97, 96, 144, 205, 234, 36, 187, 124,
            233, 191, 229, 154, 102, 221
        )

        private val encodedStrings: Array<String?> = unpackStrings()
        private val decodedStrings = arrayOfNulls<String>(59)

        @JvmField
        val cliPrefix: String = decode(987332600, -987327687, 1364812291975L.toInt())

        @JvmField
        val canonicalCommandName: String = decode(987332603, 987320307, 1364812291975L.toInt())

        @JvmStatic
        protected val logger: Logger = Logger.getInstance(UnattendedHostStarter::class.java)

        val cliOptions: Options = buildNoLobbyStarterCliOptions()

        private fun ensureAbsolutePath(path: String?): String? =
            path?.let { p -> Paths.get(p).toAbsolutePath().toString() }

        // Splits the packed data into length-prefixed chunks and unmasks each chunk
        private fun unpackStrings(): Array<String?> {
            val strings = arrayOfNulls<String>(59)
            var count = 0
            var packed = ""
            var mask = 119
            var chunkLength = 4
            var position = -1
            var lastPart = false
            while (true) {
                position++
                val chars = packed.substring(position, position + chunkLength).toCharArray()
                for (k in chars.indices) {
                    chars[k] = (chars[k].code xor (mask xor TABLE_MASKS[k % 7])).toChar()
                }
                strings[count++] = String(chars).intern()
                position += chunkLength
                if (position < packed.length) {
                    chunkLength = packed[position].code
                } else if (lastPart) {
                    break
                } else {
                    packed = ""
                    chunkLength = 43
                    position = -1
                    mask = 25
                    lastPart = true
                }
            }
            return strings
        }

        // Decodes one entry of the string table and caches the result
        private fun decode(index: Int, seed: Int, key: Int): String {
            val slot = (index xor key xor 0xffffa046.toInt()) and 0xffff
            decodedStrings[slot]?.let { return it }
            val chars = encodedStrings[slot]!!.toCharArray()
            val offset = KEY_OFFSETS[chars[0].code and 0xff]
            val mixed = seed xor key
            var evenKey = (mixed and 0xff) - offset
            if (evenKey < 0) evenKey += 256
            var oddKey = ((mixed and 0xffff) ushr 8) - offset
            if (oddKey < 0) oddKey += 256
            for (k in chars.indices) {
                if (k % 2 == 0) {
                    chars[k] = (chars[k].code xor evenKey).toChar()
                    evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[k].code) and 0xff
                } else {
                    chars[k] = (chars[k].code xor oddKey).toChar()
                    oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[k].code) and 0xff
                }
            }
            val decoded = String(chars).intern()
            decodedStrings[slot] = decoded
            return decoded
        }
    }

    protected open val isLegacy: Boolean
        get() = false

    final override val isHeadless: Boolean
        get() = false

    override fun premain(args: List<String>) {
        UnattendedStarterUtil.premain()
        super.premain(args)
    }

    override suspend fun start(args: List<String>) {
        if (isLegacy) {
            val key = 53539065961832L.toInt()
            logger.warn(decode(1996340527, 1996329851, key) + getCommandNameFromExtension(this) + decode(1996340524, -1996329197, key))
        }
        UnattendedStarterUtil.start(getDefaultPort(), args, cliOptions)
        super.start(args)
    }

    override fun canProcessExternalCommandLine(): Boolean = true

    open fun getDefaultPort(): PortValue = Defaults

    override suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult {
        val key = 38021458807254L.toInt()

        fun reportStartupException(th: Throwable): CliResult
        {
            val reportKey = 139143922912376L.toInt()
            val message = th.message
            val stacktrace = th.stackTraceToString()
            val messageText = decode(132557839, -132565483, reportKey) + message + decode(132557836, -132557928, reportKey) + stacktrace
            System.err.println(decode(132557837, -132554617, reportKey))
            System.err.println(messageText)
            System.err.println(decode(132557834, -132576134, reportKey))
            logStartupException(th)
            return CliResult(3, messageText)
        }

        val parser = DefaultParser()
        val result = try
        {
            parser.parse(cliOptions, args.toTypedArray())
        }
        catch (e: ParseException)
        {
            return printHelpAndExitWithError(decode(1886677398, -1886677098, key), cliOptions)
        }

        if (result.hasOption(decode(1886677399, -1886673603, key)))
        {
            return printHelpAndExitWithError(decode(1886677400, 1886651074, key), cliOptions)
        }

        logger.info(decode(1886677401, 1886676545, key))

        val manager = UnattendedHostManager.getInstance()

        val port = result.getOptionValue('p')?.let { PortNumber(it.toInt()) } ?: getDefaultPort()

        val interfaceName = result.getOptionValue('l')?.let { InetAddress.getByName(it) }
        val warnings = mutableListOf<String>()
        val sshLinkConnectionHost = getSshLinkHost(result).let {
            it.error?.let(warnings::add)
            it.value
        }
        val sshLinkConnectionUser = getSshLinkUser(result).let {
            it.error?.let(warnings::add)
            it.value
        }
        val sshLinkConnectionPort = if (result.getOptionValue(decode(1886677402, -1886662154, key))?.toInt() == null) {
            val warning = decode(1886677403, 1886676950, key)
            logger.trace(warning)
            warnings.add(warning)
            22
        } else {
            result.getOptionValue(decode(1886677404, 1886668190, key))?.toInt()!!
        }

        val interactive = result.hasOption(decode(1886677405, 1886678324, key)) || result.args.size <= 1

        if (result.args.size > 3) throw IllegalStateException(decode(1886677406, -1886668059, key))

        val projectPath = ensureAbsolutePath(result.args.getOrNull(1))

        val remoteDevLinkParamsForward = ensureAbsolutePath(result.args.getOrNull(2))

        val token = try
        {
            manager.initUnattendedMode(interfaceName, port)
        }
        catch (th: Throwable)
        {
            return reportStartupException(th)
        }
        val pid = ProcessHandle.current().pid()
        println(decode(1886677377, 1886651262, key) + pid)
        logger.info(decode(1886677378, -1886652110, key) + pid)
        logger.info(decode(1886677379, -1886658801, key) + token.address.second)
        logger.info(decode(1886677380, -1886681559, key) + "***")
        val remoteDevLinkUrl = manager.remoteDevDirectLink()!!
        logger.info(decode(1886677381, 1886683070, key) + remoteDevLinkUrl)

        val homeDirectory = PathManager.getHomePath()
        logger.info(decode(1886677383, 1886675516, key) + homeDirectory)

        if (projectPath != null)
        {
            logger.info(decode(1886677384, 1886666984, key) + projectPath)

            val connectionDetails = SshLinkConnectionDetails(
                homeDirectory,
                projectPath,
                sshLinkConnectionHost,
                sshLinkConnectionPort,
                sshLinkConnectionUser
            )

            val remoteUrlHttp = RemoteDevProtocolUtil.createHttpUrl(connectionDetails.toParams())
            logger.info(decode(1886677385, 1886670484, key) + remoteUrlHttp)

            val remoteUrlGateway = RemoteDevProtocolUtil.createGatewayUrl(connectionDetails.toParams())
            logger.info(decode(1886677386, 1886658942, key) + remoteUrlGateway)

            LuxHostServiceImpl.getInstance().setConnectionUrls(remoteUrlHttp, remoteUrlGateway)

            prettyPrintLinks(remoteDevLinkUrl, remoteUrlHttp, remoteUrlGateway, warnings)
        }
        else
        {
            logger.info(decode(1886677387, -1886675207, key))
            prettyPrintLinks(remoteDevLinkUrl, null, null, warnings)
        }

        try
        {
            val lookupArguments = ReflectionLookup.argumentsFor(decode(1886677388, -1886660652, key))
            val lookupMethod = ReflectionLookup.resolveMethod(-3766159393632892505L, 38021458807254L)
            val lookupValue = try
            {
                lookupMethod.invoke(null, *lookupArguments) as String?
            }
            catch (e: InvocationTargetException)
            {
                throw e.targetException
            }
            val showWarnings = UnattendedHostManager.toBooleanWithNumerics(lookupValue) == true
            if (showWarnings)
            {
                application.invokeAndWait {
                    val dialogKey = 3386928298461L.toInt()
                    MessagesService.getInstance().showMessageDialog(
                        project = null,
                        message = decode(1800919469, 1800910189, dialogKey),
                        title = decode(1800919468, -1800904235, dialogKey),
                        options = arrayOf(decode(1800919470, 1800927368, dialogKey)),
                        icon = null,
                        doNotAskOption = null
                    )
                }
            }

            if (interactive || projectPath == null)
            {
                application.invokeLater { LuxHostService.postponeWelcomeFrameShowing() }
            }
            else
            {
                UnattendedHostRecentTrackingHelper.startCommonStatusRenewal()
                val project = manager.openProject(projectPath)
                project.putUserData(UnattendedHostManager.UNATTENDED_HOST_PROJECT_LINK_KEY, remoteDevLinkParamsForward)
                logger.info(decode(1886677389, 1886669841, key) + projectPath + decode(1886677390, 1886674456, key) + project.basePath)
            }
        }
        catch (th: Throwable)
        {
            return reportStartupException(th)
        }

        return CliResult.OK
    }

    override suspend fun openProjectIfNeeded(
        args: List<String>,
        app: Application,
        cs: CoroutineScope,
        publisher: AppLifecycleListener
    ) {
        span(decode(-673109936, 673104320, 25628742944786L.toInt())) {
            publisher.appFrameCreated(args)
        }
        cs.launch {
            LifecycleUsageTriggerCollector.onIdeStart()
        }

        val result = processExternalCommandLine(args, null)
        val directLink = UnattendedHostManager.getInstance().remoteDevDirectLink()!!
        if (result.exitCode() == 0) {
            onConnectionInitialized(application.lifetime, directLink)
        }

        val message = result.message()
        if (message != null) {
            logger.info(message)
            println(message)
        }

        if (result.exitCode() != 0) {
            application.invokeLater { application.exit(true, true, false) }
        }
    }

    // Hook for subclasses, does nothing by default
    protected open fun onConnectionInitialized(lifetime: Lifetime, tcpLink: String) {
    }

    private fun getSshLinkHost(cliResult: CommandLine): OptionWithError {
        val key = 132091957601632L.toInt()
        val host = cliResult.getOptionValue(decode(-238402300, -238412808, key))
        if (host != null)
        {
            return OptionWithError(host)
        }

        var resultError: String? = null
        var result: String? = host
        try {
            result = getSshHostAddress()
            resultError = decode(-238402299, -238409490, key) + result + decode(-238402302, -238405017, key)
            logger.trace(resultError)
        } catch (ex: IllegalStateException) {
            logger.warn(decode(-238402301, -238389431, key) + ex.message)
        } catch (ex: Throwable) {
            logger.error(decode(-238402304, 238417305, key), ex)
        }
        // If we fail to find any address use something to create the URL
        if (result == null)
            result = decode(-238402303, -238417053, key)
        return OptionWithError(result, resultError)
    }

    private fun getSshLinkUser(cliResult: CommandLine): OptionWithError {
        val key = 118988196246185L.toInt()
        val user = cliResult.getOptionValue(decode(-422260025, 422251745, key))
        if (user != null)
        {
            return OptionWithError(user)
        }

        var resultError: String? = null
        var result: String? = user
        try {
            result = getUserName()
            resultError = decode(-422260026, 422249374, key) + result + decode(-422260027, 422272322, key)
            logger.trace(resultError)
        } catch (ex: IllegalStateException) {
            logger.warn(decode(-422260028, 422280509, key) + ex.message)
        } catch (ex: Throwable) {
            logger.error(decode(-422260029, -422263671, key), ex)
        }
        // If we fail to find any user name use something to create the URL
        if (result == null)
            result = decode(-422260030, -422256160, key)
        return OptionWithError(result, resultError)
    }

    private fun logStartupException(th: Throwable) {
        val key = 41471853022935L.toInt()
        when (th)
        {
            is ProcessCanceledException -> logger.error(decode(351203007, -351204754, key))
            is ControlFlowException -> logger.error(decode(351203006, -351197994, key))
            else -> logger.error(decode(351202977, -351183449, key), th)
        }
    }
}
