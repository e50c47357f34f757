/*
 * Starts the IDE as an unattended remote-development host. A shared premain/start step runs with
 * the CLI options and default port before the normal IDE startup. When the app frame is created,
 * the launch arguments are handled as an external command line: options are parsed, unattended
 * mode is initialized on the chosen interface and port, and the process id and connection links
 * are reported. With a project path it also builds SSH-based HTTP and Gateway URLs and opens the
 * project unless interactive. Message, option and log text comes from a companion string table
 * that is unpacked at class load and decoded lazily, one entry at a time, with a cache.
 */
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
import com.jetbrains.rdserver.ports.FixedPortValue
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

/**
 * Open so subclasses can override isLegacy, getDefaultPort and onConnectionInitialized; isHeadless
 * is final and stays false.
 */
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

        /**
         * Companion properties initialize top to bottom, so TABLE_MASKS and KEY_OFFSETS must be
         * declared before this call, and both string arrays must be declared before any property
         * that calls decode.
         */
        private val encodedStrings: Array<String?> = unpackStrings()
        /**
         * Cache parallel to encodedStrings with the same 59 slots; a slot stays null until decode
         * first fills it.
         */
        private val decodedStrings = arrayOfNulls<String>(59)

        /**
         * Computed eagerly when the companion loads, so it must stay below encodedStrings and
         * decodedStrings or decode would see uninitialized arrays.
         */
        @JvmField
        val cliPrefix: String = decode(987332600, -987327687, 1364812291975L.toInt())

        @JvmField
        val canonicalCommandName: String = decode(987332603, 987320307, 1364812291975L.toInt())

        @JvmStatic
        protected val logger: Logger = Logger.getInstance(UnattendedHostStarter::class.java)

        /**
         * Built once at class load and shared by start and processExternalCommandLine, so both see
         * the same option set.
         */
        val cliOptions: Options = buildNoLobbyStarterCliOptions()

        /**
         * Null passes through unchanged; a relative path is resolved against the JVM working
         * directory, so "proj" becomes "<working dir>/proj".
         */
        private fun ensureAbsolutePath(path: String?): String? =
            path?.let { p -> Paths.get(p).toAbsolutePath().toString() }

        // Splits the packed data into length-prefixed chunks and unmasks each chunk
        private fun unpackStrings(): Array<String?> {
            // At most 59 chunks fit; a 60th would throw ArrayIndexOutOfBoundsException at
            // strings[count++].
            val strings = arrayOfNulls<String>(59)
            var count = 0
            var packed = "\u0007\u000chd\u0008s\u00d1\u0084\u00146\u00bc'0<\u0009@\u00da\u00ad !\u00edA6,\u00ef\u00b6B&)\u0007\u00a1\u00c1\u0095\u00ea\u00d8\u00a7Z\u00cb\u009c\u001a}\u00c0\u00e9\u00fa00(\u0019\u0005\u00db\u00fai\u00a3\u0091\u00a5\u00ab6\u00cc\u008d\u00e6\u001a\u00f6\u000a-~\u00ff3k\u00bc\u0092d'\u00bb\u0088\u0001\u0007\u000f\u00aa?\u00c4\u001e\u0093\u00bc\u00eb\u009b\u00f3d\u00f1\u00d6\u0013:\u00d8\u0001\u0007\u001dv}'M/\u00ee\u008fs\u00b9\u00ce\u00c8\u0087\u00b4\u0085\u00fe\u00226/\u008a\u0017vgmi\u00ef\u00ae \u0092\u0001\u0004\u000f\u0088Di7\u0095\u00c0FQ\u00f6\u00f5\u00cc\u00f3\u00d8M\u009f.\u0003(\u00a8\u0084\u00ee<\u00a6]qYi=;\u0099ho\u0084&\u00b0\u00ec\u008bL\u00e8\u000b\u00a4*\u008f\u00ef \u00ab\u008c\u00ac\u009b\u00c5\u009b3\u0015\u00ff,\u00c1\u000f)\u0087\u001c;?\u0093\u00aeL\u0010\u00d5\u00054\u00f3\u000b\u00e6\u00b4\u00a8\u00f8\u00a2d\u00ac\u0014\u0091\u00e7\u00d0}_\u00ee\u00a7[\u00ca\u000d6\u0005\u001fQ\u00ed[\u00fa`\u00dc\u00d6\u00bd\u00d1\u00d1.6\u008f\u001b)U\u00fen\u000d\u00dc\u0099\u0011\u00e3\u0010)k\u00d5\u00e0\u00ad\u00f2\u00ae\u009f\u00f1\u0005i\u0014\u001a\u001bj\u00c8o;Z\u0087\u00d7\u00ce\u00cb\u0002\u00f9]o\u0089V6D\u00d3_\u000dG\u00081\u00f0(oB\u00e6\u00cb\u0006_\u00cb\u008d\u000b\u0094\u00de\u000e\u00dcN\u00a3^i\u00a0\u000d\u00f4Pv\u0006\u00d3\u00a3\u0092\u00a14\u0024\u0008\u001f\u0096\u00ce\u000b\u00f7\u00fb]n\u00ba\u000a\u00fa\u0091'\u0086Z\u000c\u00f1{h\u00a2\u0089\u00a8\u009d\u0085h\u00cb\u00dfI\u00cc\u00ec\u00a3[\u00ad\u0019_\u00cb\u0097Q\u00fe\u00a9=\u00de\u008f\u0080\u001f\u00dda\u00b6\u00a2\u00f3\u0091X\u00efL\u00f6\u0007\u0004d\u008b0\u00e8\u000a\u00a4A\u00dd\u00957\u0001\u008f\u00eb|\u0001\u0007\u0001\u0007\u0005\u0003\u00f3\u00d2\u00e5\u00b1\u000c\u00b6SO\u00f4\u0009rSW\u0013\u0006\u00dd\u000f\u000b\u00a1H\u00aa>o\u00ddn\u00936\u00d8\u00dd\u0012\u00f7\u00a0\u00179#w\u0011\u00ac\u00ba\u00134\u00b2]\u000fh\u0084R\u00d2\u000b\u00bc\u005cQ\u00a6I\u008b\u00ac\u00da\u00b7n\u0011\u0001\u0007\u000a\u00c9\u0000\u00b0-\u0094~R\u000c\u00bd\u00c4\u000e8\u00c4\u009e\u000f35\u0013\u00ad\u00e5\u005cw\u00a9\u00be\u00b8\u000b\u0008\u00d4\u00b8\u00d5\u00ee\u001cX()0\u00c2\u000e\u00c8\u00a5n]G\u0093\u00c0;/\u0086\u00ab\u00f8|\u00f1,~|\u00c4\u00bc\u00c9\u0016\u00a7\u0001\u00bd1Y\u00bc\u00f6\u00a2\u00db\u008f2\u00b3\u009c\u00aa\u00c444aQ\u00dd\u0087\u00fa\u0084.\u00bf:\u0086\u00a3R`\u0081(Y]\u0082\u0005\u00f8\u008c\u0018Dp\u009e\u0018\u00ed\u000c\u00e1\u0008\u00f7!\u00d8\u00b8\u0008\u00ad7\u0014\u00a4\u00c9x\u008a\u0092\u00b8|k\u0008\u008c\u00e7\u0008k\u00e1\u00b9I<\u0014?B\u001fn\u00f4\u00f1\u0091\u00ff\u00f7\u0098zI\u00f7\u00dcc\u00d3\u00ca\u009e\u009e\u0006\u0001\u0007\u0001\u0007\u0001\u0007\u000d\u000b\u009a\u00b8\u00a2\u0019%d\u00af\u000f7\u00c7\u00f7\u009e,*\u00e2\u0098\u0084=Ky\u00bb\u001fOi9\u001fr\u008a\u00be\u00dc\u00c0u\u0003oD\u001b\u00df\u00d7\u00ccc\u00b0\u00c74\u00da)\u00bb\u00a3Id\u00f2\u000cC\u00d1J\u0081N\u00be\u0001\u00b5\u0024\u0093-\u009bG\u00b8\u00af}M\u00ef\u00c1\u001c\u00bc\u008f\u0013Fy\u0000\u009eB\u00e0\u00a5^\u00b2F\u0013u\u0011\u001aFg\u00fe\u00a0\u0097>\u001d\u00de%\u00b9\u00a2|\u00b4\u00a9\u0083\u0014\u00c8\u00c4o\u00bd\u00a7\u00e3\u001c\u00db\u0012\u009b\u0010b\u00f6\u00f4\u00bf0~\u00a1\u00c3\u00854.h\u0015\u008c\u008c\u009b\u00d4\u0018-\u000c?\u001a\u00fbO\u0011\u00ad\u0006%\u0006\u00ef\u0017\u000c\u000dG\u001613(\u0017B\u00e9\u00cb\u00e2C\u00e5\u0097,\u00d3\u009e\u00a7\u000b\u00c7\u00a6\u008e\u009f5\u000d,q\u00b7{\u009f\u009f~\u00e4!\u0087\u00e5\u00d4J\u00cd\u00fd\u008e&\u00f8o=\u00cf\u0015\u0005\u008c\u0007U\u00fd*\u00a2\u0015v\u0019\u00c9\u00ad\u0001&\u001e5\u0080\u0094\u0010\u00b4\u00d9\u009f\u00a2\u00b5\u0022\u0093\u000e&)c\u00b4\u008c\u00c8\u00d35\u00e5<\u00de\u00c2H\u001aW\u00a34\u0090,\u0015\u00bf\u0094\u00ed,?P~m\u00fd\u00855v\u00d5\u00b9\u00f99\u00b5l\u00d6L\u00dfE\u00f8\u0024\u00dc4\u0099\u0024\u001d\u00ab\u009d>\u00bcJ\u000f\u0013\u00f3\u00cc\u0090[\u009f\u0081\u00d6\u0004r5\u005c\u0008\u0017\u00a7\u0003\u001d\u008fb\u0002(\u00e1\u00e1\u001c\u00ac\u001e\u00b7Y\u00f1\u00a5j%6\u00bc7\u00faa%\u001d\u00a1J\u0003\u009fek*\u00e7\u00a1\u00f8\u00a5-\u0080\u00dd\u00b7\u0005H\u001a\u008e\u001e\u00dfl\u0090\u001d\u008f\u0081k7\u00e3\u00b2\u00ed-\u00a5T\u00d9\u000d\u000e\u00e4kh\u00243]\u0024t\u0091g0\u00ca\u00b7\u0014\u0017ZF\u00a2*\u009f\u0002\u0099\u00ednm\u0084\u0093\u001c4\u00eb\u0014\u0094\u00e2\u00de\u00da\u00e5Xk\u000fi\u00d39\u00ebxt\u00e1\u0085CJ2\u0011\u00fe\u00df8\u0015\u00a5\u0013]\u00ec\u0090]\u0082\u0007d\u0005\u00c7\u005cs\u0015\u00f1\u00fc\u00dc\u00fc\u008a\u0001\u00dc\u001cR[\u00a3\u00e5Yfjk\u00c7\u0083\u009b\u00ae\u00b3a\u00da\u0018\u00beH+\u0082\u00fb\u00cf!\u001bGrv\u00c3\u00050\u00c0\u00eeK=\u005cA\u000a3\u0096\u0005\u0016\u0008\u00c3\u00e0K\u008c<\u00a9\u00ccm\u00c3l\u00c5\u00c0E\u0006\u00c6w\u00a3\u0016\u00ec\u00c6\u00f8:\u009e\u0002\u0088\u0006\u00d0\u00ae\u008a?'\u008b\u00a2\u007f0\u001f\u00ad\u00de\u009b\u00c7M\u008d\u000e.&\u00125\u00f5\u00b4\u0084\u00d0]7j\u00b68\u00dd\u0091\u0013\u00dd-M\u00e9\u00a7\u008d\u00db\u00fd1\u00c2\u00c2\u00a6D4\u00d6\u00c4\u00e9\u001bW\u0082\u0022^\u000e\u00d4&3\u000f\u0024\u0024\u00b6\u0092\u00e8]A\u0022\u00e3dT\u000bQ\u00bf\u00f8"
            // The first chunk has no length prefix: its length 4 is given here, and position
            // starts at -1 so the pre-increment below lands on index 0.
            var mask = 119
            var chunkLength = 4
            var position = -1
            var lastPart = false
            while (true) {
                // After the first chunk, position points at the length character written after the
                // previous chunk, and this increment steps past it to the chunk data.
                position++
                val chars = packed.substring(position, position + chunkLength).toCharArray()
                for (k in chars.indices) {
                    // The seven masks cycle by the character's index within the chunk, for example
                    // k = 9 uses TABLE_MASKS[2]; each is combined with the segment-wide mask.
                    chars[k] = (chars[k].code xor (mask xor TABLE_MASKS[k % 7])).toChar()
                }
                // Entries are stored in the order they appear, so a string's slot is its chunk's
                // ordinal across both segments.
                strings[count++] = String(chars).intern()
                position += chunkLength
                if (position < packed.length) {
                    // The character right after a chunk holds the next chunk's length as its char
                    // code.
                    chunkLength = packed[position].code
                } else if (lastPart) {
                    break
                } else {
                    // Once the first segment is used up, the loop switches to a second segment
                    // that has its own first-chunk length and base mask. lastPart ensures the loop
                    // ends after this segment instead of switching again.
                    packed = "ib\u0006\u000a@VGib\u0006\u000a@VGib\u0006\u000a@VGib\u0006\u000a@VGib\u0006\u000a@VGib\u0006\u000a@VGi\u0024U'\u00f4\u00aa\u00a2\u0006q\u00ae\u00d5\u00b7\u0090\u0017\u00a9\u00a3\u00eb%\u0094I\u0092\u00a0\u00ee\u00aa\u00ec\u00ceR\u00bb\u00f5\u00f8\u00b9V.^Rh\u00ab\u00df\u000d\u00f6\u00ce\u0080\u001d\u0000w\u00d5\u00c5\u00ae6`P\u00c9"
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
            // The low 16 bits of index xor key xor the constant select the table slot; callers
            // must pass values that land in 0..58 or the array access throws.
            val slot = (index xor key xor 0xffffa046.toInt()) and 0xffff
            // Cache hit: each slot is decoded at most once per successful call, and the same
            // interned instance is returned afterwards.
            decodedStrings[slot]?.let { return it }
            // The !! throws NullPointerException if unpackStrings produced fewer entries than the
            // slot number.
            val chars = encodedStrings[slot]!!.toCharArray()
            // The low byte of the first encoded character picks one of the 256 offsets, so every
            // char value maps to a valid index.
            val offset = KEY_OFFSETS[chars[0].code and 0xff]
            val mixed = seed xor key
            // The starting key for even positions is the low byte of seed xor key minus the
            // offset, wrapped into 0..255; for example 10 - 20 = -10 becomes 246.
            var evenKey = (mixed and 0xff) - offset
            if (evenKey < 0) evenKey += 256
            // The odd-position key works the same way but uses bits 8 to 15 of seed xor key.
            var oddKey = ((mixed and 0xffff) ushr 8) - offset
            if (oddKey < 0) oddKey += 256
            for (k in chars.indices) {
                // Even and odd positions use separate key streams. After each character its key is
                // rotated right by 3 within 8 bits (1 becomes 32) and XORed with the decoded
                // character, so every output depends on all earlier same-parity outputs.
                if (k % 2 == 0) {
                    chars[k] = (chars[k].code xor evenKey).toChar()
                    evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[k].code) and 0xff
                } else {
                    chars[k] = (chars[k].code xor oddKey).toChar()
                    oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[k].code) and 0xff
                }
            }
            val decoded = String(chars).intern()
            // Store the decoded text so later calls for this slot skip the loop.
            decodedStrings[slot] = decoded
            return decoded
        }
    }

    /**
     * Subclasses return true to have start log a warning that names their command.
     */
    protected open val isLegacy: Boolean
        get() = false

    final override val isHeadless: Boolean
        get() = false

    /**
     * The unattended premain step runs before the base IDE premain.
     */
    override fun premain(args: List<String>) {
        UnattendedStarterUtil.premain()
        super.premain(args)
    }

    override suspend fun start(args: List<String>) {
        // The warning text is two decoded fragments placed around the command name taken from this
        // starter's extension.
        if (isLegacy) {
            val key = 53539065961832L.toInt()
            logger.warn(decode(1996340527, 1996329851, key) + getCommandNameFromExtension(this) + decode(1996340524, -1996329197, key))
        }
        // The unattended start step gets the default port and the shared options before the base
        // IDE startup continues.
        UnattendedStarterUtil.start(getDefaultPort(), args, cliOptions)
        super.start(args)
    }

    /**
     * Returning true lets the IDE hand external command lines to processExternalCommandLine.
     */
    override fun canProcessExternalCommandLine(): Boolean = true

    /**
     * Used when no port option is given; subclasses may supply another value.
     */
    open fun getDefaultPort(): PortValue = Defaults

    override suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult {
        // Every decode call in this method shares this key and differs only in index and seed.
        val key = 38021458807254L.toInt()

        // Prints the error to stderr between two decoded framing lines and logs it. It returns
        // exit code 3 with the combined message and stack trace, which openProjectIfNeeded treats
        // as a failure.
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
            // A parse failure returns the help/error result right away, before any host state is
            // touched.
            return printHelpAndExitWithError(decode(1886677398, -1886677098, key), cliOptions)
        }

        // This option also takes the help path, so nothing further is initialized.
        if (result.hasOption(decode(1886677399, -1886673603, key)))
        {
            return printHelpAndExitWithError(decode(1886677400, 1886651074, key), cliOptions)
        }

        logger.info(decode(1886677401, 1886676545, key))

        val manager = UnattendedHostManager.getInstance()

        // The port comes from -p when present, otherwise from getDefaultPort. A non-numeric value
        // throws NumberFormatException here, outside the try blocks below.
        val port = result.getOptionValue('p')?.let { FixedPortValue(it.toInt()) } ?: getDefaultPort()

        // A null value means no -l option was given. Otherwise the name is resolved to an address,
        // and a name that cannot be resolved throws here.
        val interfaceName = result.getOptionValue('l')?.let { InetAddress.getByName(it) }
        val warnings = mutableListOf<String>()
        // Any error text from host detection is collected in warnings so prettyPrintLinks can show
        // it with the links.
        val sshLinkConnectionHost = getSshLinkHost(result).let {
            it.error?.let(warnings::add)
            it.value
        }
        val sshLinkConnectionUser = getSshLinkUser(result).let {
            it.error?.let(warnings::add)
            it.value
        }
        // When the SSH port option is missing, a trace-level warning is recorded and port 22 is
        // used; otherwise the option is read and parsed again.
        val sshLinkConnectionPort = if (result.getOptionValue(decode(1886677402, -1886662154, key))?.toInt() == null) {
            val warning = decode(1886677403, 1886676950, key)
            logger.trace(warning)
            warnings.add(warning)
            22
        } else {
            result.getOptionValue(decode(1886677404, 1886668190, key))?.toInt()!!
        }

        // The host is interactive when the flag is set or there is at most one positional
        // argument. Index 1 is the project path and index 2 the link parameters, so ["x", "/p"] is
        // not interactive unless the flag is given.
        val interactive = result.hasOption(decode(1886677405, 1886678324, key)) || result.args.size <= 1

        // More than three positional arguments throw here, outside the try blocks, so
        // reportStartupException does not handle it.
        if (result.args.size > 3) throw IllegalStateException(decode(1886677406, -1886668059, key))

        val projectPath = ensureAbsolutePath(result.args.getOrNull(1))

        val remoteDevLinkParamsForward = ensureAbsolutePath(result.args.getOrNull(2))

        // If initialization fails, the failure becomes the exit-code-3 result instead of
        // propagating.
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
        // The token value itself is never logged; the fixed text "***" is logged in its place.
        logger.info(decode(1886677380, -1886681559, key) + "***")
        // The !! requires a direct link to exist after initUnattendedMode; if none exists,
        // NullPointerException is thrown.
        val remoteDevLinkUrl = manager.remoteDevDirectLink()!!
        logger.info(decode(1886677381, 1886683070, key) + remoteDevLinkUrl)

        val homeDirectory = PathManager.getHomePath()
        logger.info(decode(1886677383, 1886675516, key) + homeDirectory)

        if (projectPath != null)
        {
            logger.info(decode(1886677384, 1886666984, key) + projectPath)

            // Home directory, project path and SSH host, port and user make up one parameter set,
            // which feeds both the HTTP and the Gateway URL below.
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

            // The host service receives both URLs before they are printed.
            LuxHostServiceImpl.getInstance().setConnectionUrls(remoteUrlHttp, remoteUrlGateway)

            prettyPrintLinks(remoteDevLinkUrl, remoteUrlHttp, remoteUrlGateway, warnings)
        }
        else
        {
            logger.info(decode(1886677387, -1886675207, key))
            // Without a project only the direct link and the warnings are printed.
            prettyPrintLinks(remoteDevLinkUrl, null, null, warnings)
        }

        try
        {
            // The arguments are packed from one decoded string. The method is resolved by two
            // numeric identifiers and invoked with a null receiver, so it must be static.
            val lookupArguments = ReflectionLookup.packArgs(decode(1886677388, -1886660652, key))
            val lookupMethod = ReflectionLookup.resolveMethod(-3766159393632892505L, 38021458807254L)
            val lookupValue = try
            {
                lookupMethod.invoke(null, *lookupArguments) as String?
            }
            catch (e: InvocationTargetException)
            {
                // The reflection wrapper is unwrapped so the real cause reaches the catch below
                // and reportStartupException.
                throw e.targetException
            }
            // Only an explicit true shows the dialog; a null or false lookup value skips it.
            val showWarnings = UnattendedHostManager.toBooleanWithNumerics(lookupValue) == true
            if (showWarnings)
            {
                // invokeAndWait blocks this coroutine until the one-button dialog is dismissed on
                // the UI thread.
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

            // Interactive runs, and runs without a project, defer the welcome frame instead of
            // opening anything.
            if (interactive || projectPath == null)
            {
                application.invokeLater { LuxHostService.postponeWelcomeFrameShowing() }
            }
            else
            {
                // Status renewal starts before the project opens. The link parameters, which may
                // be null, are attached to the project under the unattended link key.
                UnattendedHostRecentTrackingHelper.startCommonStatusRenewal()
                val project = manager.openProject(projectPath)
                project.putUserData(UnattendedHostManager.UNATTENDED_HOST_PROJECT_LINK_KEY, remoteDevLinkParamsForward)
                logger.info(decode(1886677389, 1886669841, key) + projectPath + decode(1886677390, 1886674456, key) + project.basePath)
            }
        }
        catch (th: Throwable)
        {
            // Any failure from the lookup, the dialog or opening the project becomes the
            // exit-code-3 result.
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
        // The frame-created notification runs inside a telemetry span; the startup statistics
        // event is launched asynchronously in cs.
        span(decode(-673109936, 673104320, 25628742944786L.toInt())) {
            publisher.appFrameCreated(args)
        }
        cs.launch {
            LifecycleUsageTriggerCollector.onIdeStart()
        }

        // The launch arguments are processed as an external command line with no current
        // directory.
        val result = processExternalCommandLine(args, null)
        val directLink = UnattendedHostManager.getInstance().remoteDevDirectLink()!!
        // The subclass hook runs only after a successful result, and it receives the application
        // lifetime and the direct link.
        if (result.exitCode() == 0) {
            onConnectionInitialized(application.lifetime, directLink)
        }

        // A result message goes to both the log and stdout.
        val message = result.message()
        if (message != null) {
            logger.info(message)
            println(message)
        }

        if (result.exitCode() != 0) {
            // On failure the IDE exits later on the UI thread as a forced, already-confirmed exit
            // without restart.
            application.invokeLater { application.exit(true, true, false) }
        }
    }

    // Hook for subclasses, does nothing by default
    protected open fun onConnectionInitialized(lifetime: Lifetime, tcpLink: String) {
    }

    /**
     * An explicit host option is returned with no error. Otherwise the detected address is used,
     * and on success the error field carries a trace note that names it. If detection fails, the
     * error stays null and a decoded placeholder host is returned.
     */
    private fun getSshLinkHost(commandLine: CommandLine): OptionWithError {
        val key = 132091957601632L.toInt()
        val host = commandLine.getOptionValue(decode(-238402300, -238412808, key))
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
            // IllegalStateException is only warned about, while any other failure is logged as an
            // error with its stack trace; both leave result null.
            logger.warn(decode(-238402301, -238389431, key) + ex.message)
        } catch (ex: Throwable) {
            logger.error(decode(-238402304, 238417305, key), ex)
        }
        // If we fail to find any address use something to create the URL
        if (result == null)
            result = decode(-238402303, -238417053, key)
        return OptionWithError(result, resultError)
    }

    /**
     * The user option follows the same scheme as the host: an explicit value wins, then the
     * detected user name with a note, then a decoded placeholder.
     */
    private fun getSshLinkUser(commandLine: CommandLine): OptionWithError {
        val key = 118988196246185L.toInt()
        val user = commandLine.getOptionValue(decode(-422260025, 422251745, key))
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

    /**
     * ProcessCanceledException is checked first because it is itself a ControlFlowException. Both
     * control-flow kinds are logged as a message only; every other throwable is logged with its
     * stack trace.
     */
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
