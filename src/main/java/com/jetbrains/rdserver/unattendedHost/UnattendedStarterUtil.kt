/*
 * Prepares and launches the unattended remote-development host. premain picks a one-session new-UI
 * override and turns unattended mode on. start then applies initial settings, parses the port and
 * bind-address options, records restart arguments and prints the join link. start reads
 * needsToStoreNewUiInStart, which premain sets, so a pending UI choice is persisted only if
 * premain ran first. Every string the code uses is unpacked from a packed table in the initializer
 * and decoded lazily by decryptString, which caches each result.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.diagnostic.Logger
import com.intellij.ui.ExperimentalUI
import com.intellij.ui.IconManager
import com.intellij.ui.NewUiValue
import com.intellij.util.Restarter
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.ReflectionLookup
import com.jetbrains.rdserver.ports.FixedPortValue
import com.jetbrains.rdserver.ports.PortValue
import java.lang.reflect.InvocationTargetException
import java.net.InetAddress
import kotlin.io.path.exists
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.commons.cli.DefaultParser
import org.apache.commons.cli.Option
import org.apache.commons.cli.Options

object UnattendedStarterUtil {
  /**
   * Packed entries indexed by slot; filled once in init and never changed afterwards.
   */
  private val encryptedStrings: Array<String?>
  /**
   * Decode cache parallel to encryptedStrings; a null entry means that slot has not been decoded
   * yet.
   */
  private val decryptedStrings: Array<String?>

  init {
    // Unpacks the encoded string table that decryptString reads from
    val table = arrayOfNulls<String>(29)
    // Next free slot; each chunk fills one, so the two blocks together must yield at most 29
    // chunks or the write throws ArrayIndexOutOfBoundsException.
    var count = 0
    var packed = "l\u00a4\u007f\u0022\u0016\u001b\u0011\u0082\u00cd\u00a4\u0007\u00b8\u00d7\u00a4N\u0008\u00d9\u00fc!\u0098(\u00b6\u00d9\u00f7\u00f0\u001e\u000c\u00ca\u00cc\u008b\u00c3\u00fc-\u00a7\u00ec O\u000aT\u00c5\u0083\u00fcR\u00e1e\u008a76\u0009w\u00a7=\u00ce\u000f\u00b93 \u0009\u00c7\u005c\u0093y\u0007\u00f7,<\u0083\u00e9\u00be\u00fc\u00c6]\u00b9Z\u0093\u0098(\u00c9\u005c\u00b9\u00d1TE\u00e1nw\u00c9\u00b2#\u000a&\u00ac\u00adJ\u00cfH\u0086\u0012Kq\u0001o.u\u0087\u00ef\u00fc#Bg3\u0098S\u0011\u00fa\u0018\u00dcd\u000ct=Y\u00b7H\u0011l@\u00bf\u00c9s\u00c1\u000f\u0092\u0099\u0022}\u0006m\u00a76_\u0099\u0013\u0092\u0086\u00c3\u00ac\u00b7\u0084\u0024J\u008c\u00b9\u00172\u0096\u00efz\u000b\u00a6\u00a1H\u0098\u001c}+XsJ\u00a3Xwn\u00d1\u00bd\u00cd\u00b3\u00f9\u0090\u0006VA\u0014\u00ec\u009d\u009c\u0017d\u0014\u00100s\u00df}_\u00e8\u00f9\u00152\u00c5\u00ed\u005c\u0024\u00af\u00ae5\u00d2h\u00ccy\u0004K\u0000[b&\u0003i\u00fc\u00d0\u00b3y\u008e\u0016u\u0092\u0017N5\u0013\u00ff\u00ef\u00ee\u0016\u00d4^\u0098\u00d9R\u000c\u0084\u000d\u00fe\u00a5\u005cc\u0017\u00f8\u00bbsw\u0091\u00de\u000b\u0005\u007f\u0012\u0094G\u0080\u001f%Q8\u0098v\u00cd\u00da\u00ff\u00f8N?\u0010\u00bd\u00bb\u00f2\u00e0\u009f\u00a9A\u005c\u0092\u00d4\u00c3\u0010b\u00fb\u0022\u00b9\u00c93r\u0004\u00fe\u000e\u00ed\u00a3\u0001o\u0001o\u0001o\u000d.\u00bd)*\u0007B\u00d4\u00cf(\u00c5\u00e9\u001c+\u0002\u00e75\u0002\u007f\u00fa\u000b\u0014\u00f6U\u0009X\u000e\u00cce\u00be\u0088\u00ca\u000b\u000bc\u00b6\u00bb\u0024XC\u00afO\u00d1\u00f4\u0001o\u0004x\u00be\u00be\u001a8i1\u00a2\u00eb\u00ff\u0017>\u00c59\u0019\u00ce\u00e5|\u00a9\u00e1\u0092\u00cc\u00b18\u009e\u00b0dH\u00fek\u00a04\u00d5\u00a1D\u0095/r\u00c0\u0095\u0091O\u0092x\u00ea\u00d1\u0096]&\u001d\u0016\u00f8iB\u00a4\u00ddd};\u0099\u000d\u0004\u001a\u00f6\u00f2\u0013\u0006tO\u00a1\u00e2\u00da((\u00ea\u0083V{\u0024\u001b\u00e7\u008a\u00b4\u00c57\u00a3ID?\u00b5\u0012\u00cfZ\u00eb!Ia\u00b28\u00b1\u00ab@U\u00e9\u00daM\u001a\u00ebT\u001b\u007f\u00ff\u0002\u0089\u0007KA\u00fd\u0089\u00a4\u009e\u00a4"
    var packedLength = packed.length
    // The first chunk's length, 25, is given here; every later chunk's length is the char just
    // after the previous chunk.
    var chunkLength = '\u0019'.code
    // Starts at -1 because the loop increments before reading, and that same increment later steps
    // over each length char.
    var position = -1
    var mask = 73
    var secondBlock = false
    while (true) {
      position++
      val chars = packed.substring(position, position + chunkLength).toCharArray()
      var index = 0
      do {
        // The seven-entry key cycles by position within the chunk and is combined with the
        // block-wide mask; for example, char 8 uses 8 % 7 = 1, so key 96.
        val positionKey = when (index % 7) { 0 -> 6; 1 -> 96; 2 -> 29; 3 -> 87; 4 -> 85; 5 -> 106; else -> 64 }
        chars[index] = (chars[index].code xor (mask xor positionKey)).toChar()
        index++
      } while (index < chars.size)
      // intern lets equal decoded strings share one instance.
      table[count++] = String(chars).intern()
      position += chunkLength
      // More data remains, so the char at position is the next chunk's length, and the next pass's
      // position++ skips it.
      if (position < packedLength) {
        chunkLength = packed[position].code
        continue
      }
      // The second block has length 4 and chunkLength 4, so position goes -1, 0, then 4, which is
      // not below 4; it yields exactly one entry and the loop ends here.
      if (secondBlock) break
      packed = "R4I\u0003"
      packedLength = packed.length
      chunkLength = 4
      position = -1
      mask = 116
      secondBlock = true
    }
    // Assigned after the loop so both vals are set exactly once.
    encryptedStrings = table
    decryptedStrings = arrayOfNulls(29)
  }

  private val logger: Logger = Logger.getInstance(UnattendedStarterUtil::class.java)

  internal fun premain() {
    // The long key selects the reflected method; its low 32 bits are the key decryptString mixes
    // into slots and masks.
    val key = 74598805992564L
    val stringKey = key.toInt()
    // The resolved method is invoked statically (null receiver) with one decoded string, and its
    // result is taken as a nullable String.
    val propertyValue = try {
      ReflectionLookup.resolveMethod(-713388775729925115L, key)
        .invoke(null, *ReflectionLookup.packArgs(decryptString(-480975175, -480993626, stringKey))) as String?
    }
    catch (e: InvocationTargetException) {
      // Unwrapping makes callers see the exception the invoked method threw rather than the
      // reflection wrapper.
      throw e.targetException
    }
    // A value parsed by toBooleanWithNumerics wins and is logged; only when parsing yields null
    // does the directory check below run.
    val newIsEnabled = UnattendedHostManager.toBooleanWithNumerics(propertyValue)?.also {
      logger.info(decryptString(-480975176, -480998261, stringKey) + it + decryptString(-480975173, -480973632, stringKey))
    } ?: run {
      val configDir = PathManager.getConfigDir().resolve(decryptString(-480975174, -480998703, stringKey))
      val configExists = configDir.exists()

      // A missing directory under the config dir yields true; an existing one yields null, which
      // means no override at all.
      if (!configExists) {
        logger.info(decryptString(-480975172, -480980562, stringKey))

        true
      }
      else {
        null
      }
    }

    // Override only when the choice differs from the current UI state; for example, true while
    // isNewUI() is already true changes nothing and leaves the flag false.
    if (newIsEnabled != null) {
      val newUiAlreadyMatches =
        (newIsEnabled == ExperimentalUI.isNewUI())
      if (!newUiAlreadyMatches) {
        NewUiValue.overrideNewUiForOneRemDevSession(newIsEnabled)
        needsToStoreNewUiInStart = true
      }
    }
    // Unattended mode is switched on whatever the UI outcome was.
    UnattendedHostManager.getInstance().setUnattendedMode(true)
  }

  /**
   * Makes up to three calls to the same reflectively resolved method, each with a pair of decoded
   * strings. The first call happens only when shouldTrustAllProjects is set, and an exception from
   * any call skips the ones after it.
   */
  private fun setupInitialConfiguration() {
    val key = 108989045408761L
    val stringKey = key.toInt()
    logger.info(decryptString(-44691150, -44665355, stringKey))
    if (UnattendedHostManager.shouldTrustAllProjects) {
      try {
        ReflectionLookup.resolveMethod(94495522925127547L, key)
          .invoke(null, *ReflectionLookup.packArgs(decryptString(-44691149, -44689913, stringKey),
                                                    decryptString(-44691140, -44684601, stringKey)))
      }
      catch (e: InvocationTargetException) {
        throw e.targetException
      }
    }
    // This call and the next run unconditionally, in this order.
    try {
      ReflectionLookup.resolveMethod(94495522925127547L, key)
        .invoke(null, *ReflectionLookup.packArgs(decryptString(-44691139, -44688926, stringKey),
                                                  decryptString(-44691138, -44670810, stringKey)))
    }
    catch (e: InvocationTargetException) {
      throw e.targetException
    }
    try {
      ReflectionLookup.resolveMethod(94495522925127547L, key)
        .invoke(null, *ReflectionLookup.packArgs(decryptString(-44691137, -44674877, stringKey),
                                                  decryptString(-44691144, 44678097, stringKey)))
    }
    catch (e: InvocationTargetException) {
      throw e.targetException
    }
  }

  /**
   * With stopAtNonOption true, parsing halts at the first token that is not a known option; that
   * token and all later ones are returned. For example, -p 5990 foo -l x gives foo -l x.
   */
  internal fun stripRemoteDevArguments(args: List<String>): Array<String> {
    return DefaultParser().parse(buildCommonRemoteModeCliOptions(), args.toTypedArray(), true).args
  }

  /**
   * A UI override flagged by premain is persisted here before the command line is parsed.
   */
  internal suspend fun start(defaultPort: PortValue, args: List<String>, overrideOptionSet: Options? = null) {
    val stringKey = 3805447260898L.toInt()
    if (application.isHeadlessEnvironment()) {
      IconManager.activate(null)
    }
    setupInitialConfiguration()
    CustomInstallPathHelper.checkPath()
    // ModalityState.any() lets this EDT task run even while a modal dialog is showing, and start
    // suspends until it finishes.
    if (needsToStoreNewUiInStart) {
      withContext(Dispatchers.EDT + ModalityState.any().asContextElement(), StoreNewUiChoice())
    }

    // With an override set, stopAtNonOption is false, so an unrecognized option token throws
    // UnrecognizedOptionException instead of ending the parse.
    val commandLine = DefaultParser().parse(
      overrideOptionSet ?: buildCommonRemoteModeCliOptions(),
      args.toTypedArray(),
      overrideOptionSet == null
    )
    val portOption = commandLine.getOptionValue('p')
    // A non-numeric -p value throws NumberFormatException from toInt; without -p, defaultPort is
    // used; -p 5990 gives FixedPortValue(5990).
    val port = portOption?.let { FixedPortValue(it.toInt()) } ?: defaultPort
    // getByName accepts a host name or literal address and throws UnknownHostException if it
    // cannot resolve it.
    val bindHost = commandLine.getOptionValue('l')?.let { InetAddress.getByName(it) }
    // After one fixed leading token, the l value and then the p value are appended, each only if
    // given and each preceded by its own decoded token, so a restart repeats the same bind address
    // and port.
    val restartArgs = mutableListOf<String>(decryptString(106240063, -106249969, stringKey))
    commandLine.getOptionValue('l')?.let {
      restartArgs.add(decryptString(106240062, 106240458, stringKey))
      restartArgs.add(it)
    }
    with(restartArgs) {
      portOption?.let {
        add(decryptString(106240061, -106256700, stringKey))
        add(it)
      }
    }
    // Restarter keeps these arguments for a later restart of the application.
    Restarter.setMainAppArgs(restartArgs)
    UnattendedHostManager.getInstance().initUnattendedMode(bindHost, port)
    // The !! expects initUnattendedMode to have produced a link; a null link throws
    // NullPointerException here.
    val joinLink = UnattendedHostManager.getInstance().remoteDevDirectLink()!!
    val message = decryptString(106240060, -106238044, stringKey) + joinLink
    // The join link goes to standard output as well as to the log.
    println(message)
    logger.info(decryptString(106240059, 106258143, stringKey) + joinLink)
  }

  /**
   * Both parsers share these two single-argument options, p and l; their long names, descriptions
   * and argument names come from the string table.
   */
  internal fun buildCommonRemoteModeCliOptions(): Options {
    val stringKey = 117076875501122L.toInt()
    return Options().apply {
      addOption(Option.builder("p")
                  .longOpt(decryptString(361974937, -361973641, stringKey))
                  .desc(decryptString(361974936, -361987945, stringKey))
                  .hasArg()
                  .argName(decryptString(361974935, 361959814, stringKey))
                  .build(),
      )
      addOption(Option.builder("l")
                  .longOpt(decryptString(361974934, 361960656, stringKey))
                  .desc(decryptString(361974933, 361968850, stringKey))
                  .hasArg()
                  .argName(decryptString(361974932, -361986959, stringKey))
                  .build(),
      )
    }
  }

  // Decodes an entry of the string table on first use and caches it
  private fun decryptString(index: Int, seed: Int, key: Int): String {
    // The slot comes from index xor key xor 0x12cd kept to 16 bits and must fall in 0..28; for
    // example, index 5 with key 0x12c8 gives 5 xor 5 = 0.
    val slot = (index xor key xor 0x12cd) and 0xffff
    // Each slot is decoded at most once; later calls return the cached string.
    if (decryptedStrings[slot] == null) {
      val chars = encryptedStrings[slot]!!.toCharArray()
      // The low byte of the entry's first char picks a shift from a fixed 256-way substitution;
      // the value 255 falls to else.
      val shift = when (chars[0].code and 0xff) {
        0 -> 117; 1 -> 181; 2 -> 15; 3 -> 240; 4 -> 206; 5 -> 182; 6 -> 208; 7 -> 217; 8 -> 52; 9 -> 235
        10 -> 162; 11 -> 193; 12 -> 91; 13 -> 209; 14 -> 33; 15 -> 24; 16 -> 164; 17 -> 63; 18 -> 69; 19 -> 170
        20 -> 215; 21 -> 183; 22 -> 243; 23 -> 114; 24 -> 45; 25 -> 179; 26 -> 236; 27 -> 255; 28 -> 5; 29 -> 20
        30 -> 145; 31 -> 25; 32 -> 64; 33 -> 192; 34 -> 29; 35 -> 129; 36 -> 165; 37 -> 227; 38 -> 103; 39 -> 220
        40 -> 136; 41 -> 247; 42 -> 252; 43 -> 188; 44 -> 101; 45 -> 150; 46 -> 139; 47 -> 84; 48 -> 9; 49 -> 234
        50 -> 98; 51 -> 125; 52 -> 78; 53 -> 79; 54 -> 88; 55 -> 238; 56 -> 86; 57 -> 73; 58 -> 94; 59 -> 59
        60 -> 26; 61 -> 248; 62 -> 123; 63 -> 250; 64 -> 122; 65 -> 190; 66 -> 144; 67 -> 242; 68 -> 47; 69 -> 102
        70 -> 74; 71 -> 105; 72 -> 22; 73 -> 10; 74 -> 161; 75 -> 157; 76 -> 246; 77 -> 237; 78 -> 207; 79 -> 48
        80 -> 66; 81 -> 61; 82 -> 233; 83 -> 115; 84 -> 202; 85 -> 159; 86 -> 87; 87 -> 205; 88 -> 140; 89 -> 112
        90 -> 76; 91 -> 53; 92 -> 186; 93 -> 189; 94 -> 185; 95 -> 244; 96 -> 6; 97 -> 218; 98 -> 90; 99 -> 46
        100 -> 151; 101 -> 178; 102 -> 51; 103 -> 108; 104 -> 131; 105 -> 158; 106 -> 55; 107 -> 50; 108 -> 80; 109 -> 92
        110 -> 128; 111 -> 81; 112 -> 12; 113 -> 13; 114 -> 210; 115 -> 154; 116 -> 245; 117 -> 166; 118 -> 121; 119 -> 134
        120 -> 65; 121 -> 141; 122 -> 7; 123 -> 111; 124 -> 11; 125 -> 253; 126 -> 184; 127 -> 34; 128 -> 43; 129 -> 251
        130 -> 152; 131 -> 89; 132 -> 213; 133 -> 124; 134 -> 97; 135 -> 143; 136 -> 1; 137 -> 32; 138 -> 62; 139 -> 56
        140 -> 72; 141 -> 67; 142 -> 176; 143 -> 138; 144 -> 142; 145 -> 100; 146 -> 83; 147 -> 196; 148 -> 30; 149 -> 177
        150 -> 214; 151 -> 42; 152 -> 116; 153 -> 168; 154 -> 75; 155 -> 104; 156 -> 120; 157 -> 27; 158 -> 127; 159 -> 58
        160 -> 133; 161 -> 68; 162 -> 18; 163 -> 224; 164 -> 147; 165 -> 167; 166 -> 200; 167 -> 160; 168 -> 163; 169 -> 38
        170 -> 23; 171 -> 199; 172 -> 70; 173 -> 28; 174 -> 17; 175 -> 37; 176 -> 126; 177 -> 99; 178 -> 95; 179 -> 82
        180 -> 8; 181 -> 173; 182 -> 106; 183 -> 241; 184 -> 54; 185 -> 221; 186 -> 203; 187 -> 110; 188 -> 40; 189 -> 60
        190 -> 14; 191 -> 153; 192 -> 197; 193 -> 216; 194 -> 57; 195 -> 130; 196 -> 41; 197 -> 228; 198 -> 118; 199 -> 229
        200 -> 155; 201 -> 174; 202 -> 49; 203 -> 249; 204 -> 232; 205 -> 148; 206 -> 93; 207 -> 254; 208 -> 225; 209 -> 113
        210 -> 211; 211 -> 109; 212 -> 39; 213 -> 171; 214 -> 3; 215 -> 21; 216 -> 156; 217 -> 31; 218 -> 212; 219 -> 137
        220 -> 231; 221 -> 222; 222 -> 187; 223 -> 239; 224 -> 201; 225 -> 2; 226 -> 180; 227 -> 19; 228 -> 85; 229 -> 146
        230 -> 71; 231 -> 0; 232 -> 223; 233 -> 230; 234 -> 194; 235 -> 172; 236 -> 219; 237 -> 132; 238 -> 149; 239 -> 198
        240 -> 44; 241 -> 36; 242 -> 204; 243 -> 191; 244 -> 107; 245 -> 4; 246 -> 119; 247 -> 96; 248 -> 169; 249 -> 175
        250 -> 77; 251 -> 226; 252 -> 35; 253 -> 135; 254 -> 16
        else -> 195
      }
      // The even and odd starting masks come from the first and second bytes of seed xor key, each
      // reduced by shift and wrapped into 0..255; for example, a byte of 10 with shift 20 gives
      // -10, then 246.
      val mixed = seed xor key
      var evenMask = (mixed and 0xff) - shift
      if (evenMask < 0) {
        evenMask += 256
      }
      var oddMask = ((mixed and 0xffff) ushr 8) - shift
      if (oddMask < 0) {
        oddMask += 256
      }
      // Even and odd positions keep separate masks, so each decoded char depends on every earlier
      // char of the same parity.
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenMask).toChar()
          // The mask is rotated right by 3 within 8 bits, then mixed with the char just decoded.
          evenMask = (((evenMask ushr 3) or (evenMask shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddMask).toChar()
          oddMask = (((oddMask ushr 3) or (oddMask shl 5)) xor chars[i].code) and 0xff
        }
      }
      // Interned and cached so repeated lookups return the same instance.
      decryptedStrings[slot] = String(chars).intern()
    }
    return decryptedStrings[slot]!!
  }

  @JvmField
  internal var needsToStoreNewUiInStart: Boolean = false
}
