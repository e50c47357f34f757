/*
 * Runs the dialog or action that a command-line request names and reports the outcome as a
 * CliResult. `invoke` compares `requestedDialog` with five names. A match opens plugin settings,
 * opens the full settings dialog, or passes a name to `starter`. A null or unmatched request shows
 * an error dialog and returns exit code 1. Every string literal is rebuilt at runtime by the
 * companion object: its `init` block fills `encryptedStrings`, then `decodeString` picks a slot,
 * decodes it with a key derived from its arguments, and caches the result. Kotlin runs companion
 * initialisation on first access, so the table is filled before any lookup.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.CommonBundle
import com.intellij.ide.CliResult
import com.intellij.ide.actions.ShowSettingsUtilImpl
import com.intellij.ide.plugins.PluginManagerConfigurable
import com.intellij.openapi.components.ComponentManagerEx
import com.intellij.openapi.options.ShowSettingsUtil
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.ui.Messages
import com.intellij.util.application

/**
 * Keeps the requested dialog name and the starter that receives action names; `invoke` does all
 * the work.
 */
internal class ProcessExternalCommandLineAction(private val requestedDialog: String?,
                                                private val starter: ShowDialogStarter) {

    /**
     * `decodeString` never returns null, so a null `requestedDialog` matches no branch and falls
     * through to the error path. Each matching branch returns `CliResult.OK` directly.
     */
    suspend operator fun invoke(): CliResult {
        when(requestedDialog) {
            decodeString(309973730,309978026,309975213)->{
                // Gets the default project through the asynchronous service lookup. The cast
                // assumes the application object implements `ComponentManagerEx`.
                val project = (application as ComponentManagerEx).getServiceAsync(ProjectManager::class.java).defaultProject
                val dialog = PluginManagerConfigurable()
                // The `finally` block disposes the configurable's UI resources even if
                // `editConfigurable` throws.
                try {
                    ShowSettingsUtil.getInstance().editConfigurable(project, dialog)
                }
                finally {
                    dialog.disposeUIResources()
                }
                return CliResult.OK
            }
            decodeString(309973729,309958900,309975213)-> {
                // Passes a decoded action name to the starter; this branch and the next two differ
                // only in the string pair they use.
                starter.invokeAction(decodeString(309973738,-309966971,309975213))
                return CliResult.OK
            }
            decodeString(309973728,-309966428,309975213)-> {
                starter.invokeAction(decodeString(309973737,-309955299,309975213))
                return CliResult.OK
            }
            decodeString(309973735,-309958744,309975213)-> {
                starter.invokeAction(decodeString(309973736,309953497,309975213))
                return CliResult.OK
            }
            decodeString(309973731,-309970414,309975213)-> {
                val project = (application as ComponentManagerEx).getServiceAsync(ProjectManager::class.java).defaultProject
                // Gives the settings dialog every configurable group that `getConfigurableGroups`
                // returns for the default project.
                ShowSettingsUtil.getInstance().showSettingsDialog(project, *ShowSettingsUtilImpl.getConfigurableGroups(project, true))
                return CliResult.OK
            }
        }
        // Falls back to a decoded placeholder when no dialog was requested, so the message always
        // has an argument.
        val message = CodeWithMeUnattendedHostBundle.message(decodeString(309973743,-309952739,309975213),
                                                             requestedDialog 
                                                             ?: decodeString(309973742,-309957423,309975213))
        Messages.showErrorDialog(message,
                                 CommonBundle.message(decodeString(309973741,309981180,309975213)))
        // A nonzero exit code plus the same text shown in the dialog lets the command-line caller
        // see the failure.
        return CliResult(1, message)
    }

    companion object {
        /**
         * Filled in order by `init` through `count`. Any slot it never reaches stays null.
         */
        private val encryptedStrings = arrayOfNulls<String>(17)
        /**
         * Keyed by the slot id computed in `decodeString`, so each slot is decoded at most once
         * per cached entry.
         */
        private val decodedStringCache = HashMap<Int, String>()

        // Unpacks the string table: each chunk is preceded by its length and masked per position
        init {
            // `pos` starts at -1 because the loop increments it before slicing. The first chunk
            // length is fixed at 8; every later length is read from the character that precedes
            // its chunk.
            var count = 0
            var blob = "\u00de\u00e4/\u00cc\u00a8\u00fc>\u00e7\u0007\u00e4\u00e7\u000a\u0097-\u00e6\u009a\u0008\u0016c\u0004!\u00a6\u00e5\u00b3\u0097\u0005\u000e\u00de~m\u00e7\u0009\u001b\u0011\u0091@\u00b3V\u0004\u00ea\u00b6\u0001'\u0001'\u0001'\u0001'\u0008\u00ab\u005c\u0097\u00c6\u00d4\u0019\u00fd\u0008\u0005M&2rn\u0010\u00be\u00ee\u007ff\u00d6yo\u00db\u00eb\u00ad\u001f4\u00bd\u00f4\u0097\u00a8\u000e\u00ac\u00e3\u0081\u00b9\u00cc@=^\u00aa\u00e6uk\u008b\u0089\u00064qY\u000e\u0012\u00ba\u000bu\u00c9\u00bd\u00fc\u00f6\u00a1z\u0005|n,\u0001'"
            var blobLength = blob.length
            var chunkLength = 8
            var pos = -1
            var mask = 32
            var lastBlob = false
            while (true) {
                pos++
                val chars = blob.substring(pos, pos + chunkLength).toCharArray()
                var index = 0
                do {
                    // The per-position key repeats every 7 characters and is combined with the
                    // current `mask`.
                    val positionKey = when (index % 7) {
                        0 -> 39
                        1 -> 108
                        2 -> 93
                        3 -> 68
                        4 -> 81
                        5 -> 93
                        else -> 6
                    }
                    // Example: at index 0 with mask 32, the character is XORed with 32 xor 39 = 7.
                    chars[index] = (chars[index].code xor (mask xor positionKey)).toChar()
                    index++
                } while (index < chars.size)
                // Each unpacked chunk becomes one table entry, in blob order.
                encryptedStrings[count++] = String(chars).intern()
                // After this step `pos` sits on the next chunk's length character, which the next
                // `pos++` then skips.
                pos += chunkLength
                if (pos < blobLength) {
                    chunkLength = blob[pos].code
                    continue
                }
                // `lastBlob` guarantees exactly one pass over the second blob before the loop
                // ends.
                if (lastBlob) break
                // The second blob is unpacked with its own fixed length of 2 and mask 96.
                blob = "g,"
                blobLength = blob.length
                chunkLength = 2
                pos = -1
                mask = 96
                lastBlob = true
            }
        }

        /**
         * Turns the call's three numbers into a table slot and a starting key. Every call in this
         * class passes the same `key`, so the slot depends on `index` alone and the decoding key
         * depends on `seed`.
         */
        private fun decodeString(index: Int, seed: Int, key: Int): String {
            // Keeps only the low 16 bits so the id is non-negative. An id outside 0..16 would make
            // the array access throw.
            val id = (index xor key xor 0xa4e) and 0xffff
            // On a cache hit the stored string is written back unchanged; on a miss the `run`
            // block decodes and stores it.
            decodedStringCache[id] = decodedStringCache.getOrDefault(id, null) ?: run {
                // Throws if the slot was never filled by `init`.
                val charList = encryptedStrings[id]!!.toCharArray()
                // The low byte of the entry's first character selects an 8-bit value from a
                // 256-way table; `else` covers 255.
                val xorKey = when (charList[0].code.and(0xff)) {
                    0 -> 215
                    1 -> 131
                    2 -> 67
                    3 -> 189
                    4 -> 228
                    5 -> 159
                    6 -> 200
                    7 -> 230
                    8 -> 110
                    9 -> 161
                    10 -> 37
                    11 -> 20
                    12 -> 152
                    13 -> 29
                    14 -> 47
                    15 -> 142
                    16 -> 22
                    17 -> 246
                    18 -> 201
                    19 -> 151
                    20 -> 33
                    21 -> 172
                    22 -> 16
                    23 -> 103
                    24 -> 234
                    25 -> 23
                    26 -> 87
                    27 -> 84
                    28 -> 150
                    29 -> 88
                    30 -> 192
                    31 -> 58
                    32 -> 250
                    33 -> 222
                    34 -> 9
                    35 -> 203
                    36 -> 241
                    37 -> 123
                    38 -> 193
                    39 -> 102
                    40 -> 216
                    41 -> 140
                    42 -> 49
                    43 -> 11
                    44 -> 72
                    45 -> 15
                    46 -> 90
                    47 -> 122
                    48 -> 73
                    49 -> 69
                    50 -> 147
                    51 -> 97
                    52 -> 38
                    53 -> 155
                    54 -> 237
                    55 -> 224
                    56 -> 62
                    57 -> 187
                    58 -> 117
                    59 -> 208
                    60 -> 217
                    61 -> 242
                    62 -> 164
                    63 -> 195
                    64 -> 18
                    65 -> 130
                    66 -> 141
                    67 -> 1
                    68 -> 78
                    69 -> 55
                    70 -> 45
                    71 -> 232
                    72 -> 41
                    73 -> 212
                    74 -> 165
                    75 -> 63
                    76 -> 27
                    77 -> 121
                    78 -> 118
                    79 -> 26
                    80 -> 60
                    81 -> 177
                    82 -> 30
                    83 -> 86
                    84 -> 167
                    85 -> 197
                    86 -> 129
                    87 -> 135
                    88 -> 112
                    89 -> 68
                    90 -> 136
                    91 -> 82
                    92 -> 89
                    93 -> 7
                    94 -> 190
                    95 -> 238
                    96 -> 179
                    97 -> 239
                    98 -> 194
                    99 -> 94
                    100 -> 79
                    101 -> 196
                    102 -> 28
                    103 -> 105
                    104 -> 19
                    105 -> 36
                    106 -> 209
                    107 -> 77
                    108 -> 218
                    109 -> 191
                    110 -> 219
                    111 -> 214
                    112 -> 205
                    113 -> 53
                    114 -> 75
                    115 -> 207
                    116 -> 17
                    117 -> 24
                    118 -> 181
                    119 -> 253
                    120 -> 186
                    121 -> 107
                    122 -> 104
                    123 -> 40
                    124 -> 157
                    125 -> 133
                    126 -> 108
                    127 -> 199
                    128 -> 145
                    129 -> 221
                    130 -> 111
                    131 -> 233
                    132 -> 128
                    133 -> 48
                    134 -> 66
                    135 -> 174
                    136 -> 124
                    137 -> 245
                    138 -> 183
                    139 -> 101
                    140 -> 106
                    141 -> 254
                    142 -> 64
                    143 -> 156
                    144 -> 100
                    145 -> 56
                    146 -> 175
                    147 -> 226
                    148 -> 3
                    149 -> 202
                    150 -> 173
                    151 -> 96
                    152 -> 148
                    153 -> 231
                    154 -> 168
                    155 -> 81
                    156 -> 8
                    157 -> 93
                    158 -> 171
                    159 -> 210
                    160 -> 252
                    161 -> 6
                    162 -> 134
                    163 -> 137
                    164 -> 83
                    165 -> 14
                    166 -> 99
                    167 -> 169
                    168 -> 243
                    169 -> 70
                    170 -> 132
                    171 -> 225
                    172 -> 42
                    173 -> 211
                    174 -> 91
                    175 -> 39
                    176 -> 204
                    177 -> 143
                    178 -> 166
                    179 -> 0
                    180 -> 206
                    181 -> 76
                    182 -> 52
                    183 -> 184
                    184 -> 71
                    185 -> 139
                    186 -> 170
                    187 -> 244
                    188 -> 188
                    189 -> 85
                    190 -> 235
                    191 -> 236
                    192 -> 138
                    193 -> 44
                    194 -> 185
                    195 -> 31
                    196 -> 160
                    197 -> 240
                    198 -> 32
                    199 -> 54
                    200 -> 198
                    201 -> 154
                    202 -> 13
                    203 -> 51
                    204 -> 178
                    205 -> 182
                    206 -> 43
                    207 -> 92
                    208 -> 213
                    209 -> 223
                    210 -> 249
                    211 -> 120
                    212 -> 176
                    213 -> 227
                    214 -> 2
                    215 -> 248
                    216 -> 158
                    217 -> 21
                    218 -> 57
                    219 -> 4
                    220 -> 114
                    221 -> 109
                    222 -> 126
                    223 -> 149
                    224 -> 10
                    225 -> 59
                    226 -> 46
                    227 -> 116
                    228 -> 119
                    229 -> 153
                    230 -> 127
                    231 -> 251
                    232 -> 180
                    233 -> 220
                    234 -> 144
                    235 -> 162
                    236 -> 35
                    237 -> 25
                    238 -> 50
                    239 -> 98
                    240 -> 61
                    241 -> 229
                    242 -> 255
                    243 -> 65
                    244 -> 163
                    245 -> 34
                    246 -> 95
                    247 -> 12
                    248 -> 113
                    249 -> 5
                    250 -> 247
                    251 -> 74
                    252 -> 146
                    253 -> 115
                    254 -> 125
                    else -> 80
                }
                // Two starting keys come from `seed xor key`: its low byte, and its second byte.
                // Each has `xorKey` subtracted, wrapped into 0..255. Example: a low byte of 10
                // with `xorKey` 20 gives -10, which becomes 246.
                val mixed = seed xor key
                var bytePosKey = (mixed and 0xff) - xorKey
                if (bytePosKey < 0)  bytePosKey += 256
                var bytePosKeyHigh8Bits = ((mixed and 0xffff) ushr 8) - xorKey
                if (bytePosKeyHigh8Bits < 0)  bytePosKeyHigh8Bits += 256

                // Even and odd positions use separate running keys, so the two interleaved streams
                // are decoded independently.
                for (i in 0 until charList.size) {
                    if (i%2 == 0) {
                        charList[i] = (charList[i].code xor bytePosKey).toChar()
                        // Infix calls group left to right: the key is rotated right by 3 within 8
                        // bits, XORed with the character just decoded, then masked to 0..255. Each
                        // output therefore depends on every earlier character of its stream.
                        bytePosKey = (bytePosKey ushr 3 or (bytePosKey shl 5)) xor charList[i].code and 0xFF
                    } else {
                        // The odd stream follows the same update rule with the second key.
                        charList[i] = (charList[i].code xor bytePosKeyHigh8Bits).toChar()
                        bytePosKeyHigh8Bits = (bytePosKeyHigh8Bits ushr 3 or (bytePosKeyHigh8Bits shl 5)) xor charList[i].code and 0xFF
                    }
                }
                // Interning makes repeated lookups of the same slot return the identical String
                // instance.
                String(charList).intern()
            }
            // The map entry was written just above, so the `!!` here cannot fail.
            return decodedStringCache[id]!!
        }
    }
}
