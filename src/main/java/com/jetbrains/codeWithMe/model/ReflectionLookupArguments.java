/*
 * Boxes fixed sequences of primitive and object arguments into new Object arrays, and turns a
 * stored char sequence into an interned String. Each pack and packArgs overload stands alone: it
 * autoboxes every primitive to its wrapper and keeps argument order, so element i always matches
 * parameter i. decode works on the two static arrays, which share one index. It maps an id to a
 * slot and returns the cached String if there is one. Otherwise it derives two 8-bit keys from the
 * seed and the first char, XORs the chars with them, and stores the result.
 */
package com.jetbrains.codeWithMe.model;

public class ReflectionLookupArguments {
    /**
     * Inputs to decode, indexed by the 16-bit slot that decode derives from an id. The low byte of
     * each entry's first char selects the key offset.
     */
    private static final String[] encodedStrings;
    /**
     * Parallel cache to encodedStrings. Once a slot holds a non-null entry, later calls for that
     * slot skip decoding and ignore their seed.
     */
    private static final String[] decodedStrings;

    static {
        // Both arrays are assigned only here, and being final their references never change.
        // decode still fills in entries of decodedStrings later.
        encodedStrings = new String[0];
        decodedStrings = new String[0];
    }

    /**
     * Ints become Integer and the Objects are stored by reference, null included. For example,
     * pack(o, 1, p, 2, 3) returns {o, Integer 1, p, Integer 2, Integer 3}, length 5.
     */
    public static Object[] pack(Object obj0, int int0, Object obj1, int int1, int int2) {
        return new Object[]{obj0, int0, obj1, int1, int2};
    }

    /**
     * The byte parameter only takes byte-typed values, because an int such as 5 is not narrowed at
     * a method call and needs (byte) 5. The element is a Byte.
     */
    public static Object[] pack(Object obj0, byte byte0) {
        return new Object[]{obj0, byte0};
    }

    /**
     * This overload and the next share their first three parameter types. The static type of the
     * last argument picks between them at compile time, giving a Byte or a Long element.
     */
    public static Object[] pack(Object obj0, int int0, int int1, byte byte0) {
        return new Object[]{obj0, int0, int1, byte0};
    }

    /**
     * pack(o, 1, 2, 3) with all-int arguments matches this, (Object, long, int, int) and (Object,
     * int, long, int) by widening, so it is ambiguous and fails to compile. Typing the long
     * argument, as in 3L, leaves only this one.
     */
    public static Object[] pack(Object obj0, int int0, int int1, long long0) {
        return new Object[]{obj0, int0, int1, long0};
    }

    /**
     * This differs from its neighbours only in where the long sits: the Long element lands at
     * index 1 here.
     */
    public static Object[] pack(Object obj0, long long0, int int0, int int1) {
        return new Object[]{obj0, long0, int0, int1};
    }

    /**
     * short parameters need short-typed arguments or casts, since int values are not narrowed in
     * calls. The Object lands at index 4 here and at indices 3 and 2 in the next two overloads.
     */
    public static Object[] packArgs(int int0, int int1, short short0, short short1, Object obj0) {
        return new Object[]{int0, int1, short0, short1, obj0};
    }

    public static Object[] packArgs(int int0, int int1, short short0, Object obj0, short short1) {
        return new Object[]{int0, int1, short0, obj0, short1};
    }

    public static Object[] packArgs(int int0, int int1, Object obj0, short short0, short short1) {
        return new Object[]{int0, int1, obj0, short0, short1};
    }

    /**
     * This and pack(int, Object, long) further down hold the same types in different order, so the
     * Long is at index 1 here and at index 2 there.
     */
    public static Object[] pack(int int0, long long0, Object obj0) {
        return new Object[]{int0, long0, obj0};
    }

    public static Object[] pack(int int0, short short0, Object obj0, Object obj1, short short1) {
        return new Object[]{int0, short0, obj0, obj1, short1};
    }

    public static Object[] packArgs(Object obj0, int int0, short short0, Object obj1, Object obj2, short short1) {
        return new Object[]{obj0, int0, short0, obj1, obj2, short1};
    }

    public static Object[] pack(int int0, Object obj0, short short0, Object obj1, short short1) {
        return new Object[]{int0, obj0, short0, obj1, short1};
    }

    public static Object[] packArgs(int int0, Object obj0, Object obj1, short short0, short short1) {
        return new Object[]{int0, obj0, obj1, short0, short1};
    }

    public static Object[] pack(int int0, Object obj0, Object obj1) {
        return new Object[]{int0, obj0, obj1};
    }

    public static Object[] pack(Object obj0, Object obj1, boolean boolean0, long long0) {
        return new Object[]{obj0, obj1, boolean0, long0};
    }

    public static Object[] pack(long long0, Object obj0, boolean boolean0) {
        return new Object[]{long0, obj0, boolean0};
    }

    public static Object[] pack(Object obj0, int int0, long long0, int int1) {
        return new Object[]{obj0, int0, long0, int1};
    }

    /**
     * pack(7L, 2) gives {Long 7, Integer 2}, and reading index 0 back as Integer throws
     * ClassCastException. Callers must cast each element to the wrapper of its parameter.
     */
    public static Object[] pack(long long0, int int0) {
        return new Object[]{long0, int0};
    }

    public static Object[] pack(int int0, short short0, short short1, int int1) {
        return new Object[]{int0, short0, short1, int1};
    }

    /**
     * The second Object sits at index 4 here. In the other eight-argument overload further down it
     * moves to index 6, and the shorts move to indices 4 and 5.
     */
    public static Object[] pack(int int0, Object obj0, int int1, int int2, Object obj1, short short0, short short1, int int3) {
        return new Object[]{int0, obj0, int1, int2, obj1, short0, short1, int3};
    }

    public static Object[] pack(int int0, int int1, int int2, long long0, Object obj0) {
        return new Object[]{int0, int1, int2, long0, obj0};
    }

    public static Object[] pack(int int0, Object obj0, long long0, Object obj1, Object obj2, int int1, Object obj3) {
        return new Object[]{int0, obj0, long0, obj1, obj2, int1, obj3};
    }

    public static Object[] pack(int int0, long long0, Object obj0, Object obj1, Object obj2) {
        return new Object[]{int0, long0, obj0, obj1, obj2};
    }

    public static Object[] pack(long long0, int int0, int int1, Object obj0) {
        return new Object[]{long0, int0, int1, obj0};
    }

    public static Object[] packArgs(int int0, long long0, int int1, Object obj0, Object obj1) {
        return new Object[]{int0, long0, int1, obj0, obj1};
    }

    public static Object[] pack(int int0, long long0, Object obj0, int int1, Object obj1, int int2) {
        return new Object[]{int0, long0, obj0, int1, obj1, int2};
    }

    public static Object[] pack(int int0, Object obj0, long long0, int int1) {
        return new Object[]{int0, obj0, long0, int1};
    }

    public static Object[] pack(int int0, Object obj0, long long0) {
        return new Object[]{int0, obj0, long0};
    }

    public static Object[] packArgs(Object obj0, boolean boolean0) {
        return new Object[]{obj0, boolean0};
    }

    public static Object[] pack(int int0, int int1, long long0, int int2) {
        return new Object[]{int0, int1, long0, int2};
    }

    public static Object[] pack(int int0, int int1, int int2, Object obj0) {
        return new Object[]{int0, int1, int2, obj0};
    }

    /**
     * A call such as pack('a', 1) matches both this and pack(long, int) by widening, and neither
     * is more specific, so it does not compile. A cast on one argument selects the overload.
     */
    public static Object[] pack(char char0, long long0) {
        return new Object[]{char0, long0};
    }

    public static Object[] packArgs(Object obj0, int int0, short short0, int int1, short short1) {
        return new Object[]{obj0, int0, short0, int1, short1};
    }

    public static Object[] packArgs(int int0, Object obj0, Object obj1, int int1, short short0, short short1) {
        return new Object[]{int0, obj0, obj1, int1, short0, short1};
    }

    public static Object[] pack(long long0, int int0, int int1) {
        return new Object[]{long0, int0, int1};
    }

    public static Object[] pack(boolean boolean0, long long0, Object obj0) {
        return new Object[]{boolean0, long0, obj0};
    }

    public static Object[] pack(int int0, Object obj0, int int1, short short0, int int2, short short1) {
        return new Object[]{int0, obj0, int1, short0, int2, short1};
    }

    public static Object[] pack(int int0, boolean boolean0, short short0, int int1, short short1) {
        return new Object[]{int0, boolean0, short0, int1, short1};
    }

    public static Object[] pack(boolean boolean0, long long0, int int0, Object obj0) {
        return new Object[]{boolean0, long0, int0, obj0};
    }

    public static Object[] pack(int int0, Object obj0, int int1) {
        return new Object[]{int0, obj0, int1};
    }

    public static Object[] packArgs(int int0, int int1, short short0, short short1) {
        return new Object[]{int0, int1, short0, short1};
    }

    public static Object[] pack(int int0, Object obj0, short short0, short short1, int int1) {
        return new Object[]{int0, obj0, short0, short1, int1};
    }

    public static Object[] pack(Object obj0, Object obj1, long long0, int int0) {
        return new Object[]{obj0, obj1, long0, int0};
    }

    public static Object[] pack(Object obj0, byte byte0, long long0) {
        return new Object[]{obj0, byte0, long0};
    }

    /**
     * This is the widest mix of wrapper types: Boolean at 0, Integer at 1, 3 and 5, Long at 4 and
     * Byte at 6, with the Object at 2.
     */
    public static Object[] pack(boolean boolean0, int int0, Object obj0, int int1, long long0, int int2, byte byte0) {
        return new Object[]{boolean0, int0, obj0, int1, long0, int2, byte0};
    }

    public static Object[] pack(long long0, boolean boolean0, int int0) {
        return new Object[]{long0, boolean0, int0};
    }

    public static Object[] packArgs(Object obj0, int int0, long long0) {
        return new Object[]{obj0, int0, long0};
    }

    public static Object[] pack(long long0, byte byte0) {
        return new Object[]{long0, byte0};
    }

    public static Object[] pack(int int0, int int1, int int2) {
        return new Object[]{int0, int1, int2};
    }

    public static Object[] pack(Object obj0, int int0, Object obj1, long long0) {
        return new Object[]{obj0, int0, obj1, long0};
    }

    public static Object[] pack(int int0, short short0, short short1, long long0, Object obj0, int int1) {
        return new Object[]{int0, short0, short1, long0, obj0, int1};
    }

    public static Object[] pack(int int0, short short0, Object obj0, int int1, int int2, short short1) {
        return new Object[]{int0, short0, obj0, int1, int2, short1};
    }

    public static Object[] packArgs(Object obj0, int int0, long long0, int int1, Object obj1) {
        return new Object[]{obj0, int0, long0, int1, obj1};
    }

    public static Object[] pack(int int0, Object obj0, int int1, int int2, short short0, short short1, Object obj1, int int3) {
        return new Object[]{int0, obj0, int1, int2, short0, short1, obj1, int3};
    }

    /**
     * char boxes to Character, so element 2 must be read back as Character, not Integer.
     */
    public static Object[] pack(long long0, Object obj0, char char0) {
        return new Object[]{long0, obj0, char0};
    }

    public static Object[] pack(int int0, Object obj0, Object obj1, Object obj2) {
        return new Object[]{int0, obj0, obj1, obj2};
    }

    // Decodes the encoded string at the slot derived from id, keyed by seed, and caches the result.
    private static String decode(int id, int seed) {
        // Only the low 16 bits of id survive the mask, so slot is always 0..65535. Ids 0x983A and
        // 0x1983A both give slot 0, and 0x983B gives slot 1.
        int slot = (id ^ 0xFFFF983A) & 0xFFFF;
        // A cache hit returns the earlier String even when seed differs from the call that filled
        // it.
        if (decodedStrings[slot] != null)
            return decodedStrings[slot];
        // toCharArray returns a fresh array, so the in-place XOR below leaves the stored encoded
        // String unchanged.
        char[] chars = encodedStrings[slot].toCharArray();
        int base;
        // Only the low byte of the first char picks the offset. Cases 0 to 254 are listed, so the
        // default branch is reached only by 255.
        switch (chars[0] & 0xFF) {
            case 0 -> base = 210;
            case 1 -> base = 227;
            case 2 -> base = 199;
            case 3 -> base = 222;
            case 4 -> base = 24;
            case 5 -> base = 9;
            case 6 -> base = 161;
            case 7 -> base = 164;
            case 8 -> base = 67;
            case 9 -> base = 107;
            case 10 -> base = 47;
            case 11 -> base = 171;
            case 12 -> base = 158;
            case 13 -> base = 5;
            case 14 -> base = 179;
            case 15 -> base = 66;
            case 16 -> base = 30;
            case 17 -> base = 177;
            case 18 -> base = 25;
            case 19 -> base = 150;
            case 20 -> base = 142;
            case 21 -> base = 85;
            case 22 -> base = 88;
            case 23 -> base = 149;
            case 24 -> base = 178;
            case 25 -> base = 33;
            case 26 -> base = 202;
            case 27 -> base = 63;
            case 28 -> base = 12;
            case 29 -> base = 204;
            case 30 -> base = 198;
            case 31 -> base = 229;
            case 32 -> base = 89;
            case 33 -> base = 217;
            case 34 -> base = 92;
            case 35 -> base = 190;
            case 36 -> base = 120;
            case 37 -> base = 131;
            case 38 -> base = 219;
            case 39 -> base = 45;
            case 40 -> base = 157;
            case 41 -> base = 57;
            case 42 -> base = 111;
            case 43 -> base = 58;
            case 44 -> base = 14;
            case 45 -> base = 64;
            case 46 -> base = 39;
            case 47 -> base = 163;
            case 48 -> base = 128;
            case 49 -> base = 59;
            case 50 -> base = 239;
            case 51 -> base = 206;
            case 52 -> base = 146;
            case 53 -> base = 102;
            case 54 -> base = 65;
            case 55 -> base = 44;
            case 56 -> base = 105;
            case 57 -> base = 16;
            case 58 -> base = 221;
            case 59 -> base = 212;
            case 60 -> base = 147;
            case 61 -> base = 223;
            case 62 -> base = 226;
            case 63 -> base = 248;
            case 64 -> base = 218;
            case 65 -> base = 117;
            case 66 -> base = 181;
            case 67 -> base = 55;
            case 68 -> base = 143;
            case 69 -> base = 189;
            case 70 -> base = 38;
            case 71 -> base = 113;
            case 72 -> base = 134;
            case 73 -> base = 244;
            case 74 -> base = 124;
            case 75 -> base = 53;
            case 76 -> base = 96;
            case 77 -> base = 18;
            case 78 -> base = 145;
            case 79 -> base = 200;
            case 80 -> base = 108;
            case 81 -> base = 78;
            case 82 -> base = 35;
            case 83 -> base = 234;
            case 84 -> base = 201;
            case 85 -> base = 28;
            case 86 -> base = 154;
            case 87 -> base = 173;
            case 88 -> base = 97;
            case 89 -> base = 56;
            case 90 -> base = 31;
            case 91 -> base = 196;
            case 92 -> base = 2;
            case 93 -> base = 156;
            case 94 -> base = 235;
            case 95 -> base = 109;
            case 96 -> base = 1;
            case 97 -> base = 194;
            case 98 -> base = 23;
            case 99 -> base = 19;
            case 100 -> base = 185;
            case 101 -> base = 116;
            case 102 -> base = 94;
            case 103 -> base = 10;
            case 104 -> base = 17;
            case 105 -> base = 175;
            case 106 -> base = 0;
            case 107 -> base = 237;
            case 108 -> base = 69;
            case 109 -> base = 115;
            case 110 -> base = 241;
            case 111 -> base = 50;
            case 112 -> base = 232;
            case 113 -> base = 186;
            case 114 -> base = 148;
            case 115 -> base = 90;
            case 116 -> base = 127;
            case 117 -> base = 207;
            case 118 -> base = 247;
            case 119 -> base = 252;
            case 120 -> base = 167;
            case 121 -> base = 195;
            case 122 -> base = 126;
            case 123 -> base = 101;
            case 124 -> base = 43;
            case 125 -> base = 51;
            case 126 -> base = 68;
            case 127 -> base = 233;
            case 128 -> base = 86;
            case 129 -> base = 60;
            case 130 -> base = 54;
            case 131 -> base = 71;
            case 132 -> base = 74;
            case 133 -> base = 250;
            case 134 -> base = 205;
            case 135 -> base = 76;
            case 136 -> base = 129;
            case 137 -> base = 4;
            case 138 -> base = 214;
            case 139 -> base = 22;
            case 140 -> base = 254;
            case 141 -> base = 41;
            case 142 -> base = 119;
            case 143 -> base = 106;
            case 144 -> base = 243;
            case 145 -> base = 169;
            case 146 -> base = 168;
            case 147 -> base = 49;
            case 148 -> base = 15;
            case 149 -> base = 213;
            case 150 -> base = 165;
            case 151 -> base = 130;
            case 152 -> base = 132;
            case 153 -> base = 84;
            case 154 -> base = 255;
            case 155 -> base = 155;
            case 156 -> base = 251;
            case 157 -> base = 20;
            case 158 -> base = 7;
            case 159 -> base = 100;
            case 160 -> base = 230;
            case 161 -> base = 81;
            case 162 -> base = 144;
            case 163 -> base = 103;
            case 164 -> base = 77;
            case 165 -> base = 166;
            case 166 -> base = 36;
            case 167 -> base = 151;
            case 168 -> base = 170;
            case 169 -> base = 123;
            case 170 -> base = 238;
            case 171 -> base = 135;
            case 172 -> base = 220;
            case 173 -> base = 21;
            case 174 -> base = 42;
            case 175 -> base = 159;
            case 176 -> base = 6;
            case 177 -> base = 211;
            case 178 -> base = 228;
            case 179 -> base = 91;
            case 180 -> base = 52;
            case 181 -> base = 236;
            case 182 -> base = 73;
            case 183 -> base = 79;
            case 184 -> base = 13;
            case 185 -> base = 183;
            case 186 -> base = 138;
            case 187 -> base = 216;
            case 188 -> base = 193;
            case 189 -> base = 29;
            case 190 -> base = 225;
            case 191 -> base = 87;
            case 192 -> base = 3;
            case 193 -> base = 40;
            case 194 -> base = 70;
            case 195 -> base = 172;
            case 196 -> base = 197;
            case 197 -> base = 112;
            case 198 -> base = 242;
            case 199 -> base = 215;
            case 200 -> base = 11;
            case 201 -> base = 98;
            case 202 -> base = 62;
            case 203 -> base = 80;
            case 204 -> base = 72;
            case 205 -> base = 93;
            case 206 -> base = 110;
            case 207 -> base = 140;
            case 208 -> base = 246;
            case 209 -> base = 187;
            case 210 -> base = 118;
            case 211 -> base = 34;
            case 212 -> base = 224;
            case 213 -> base = 114;
            case 214 -> base = 153;
            case 215 -> base = 104;
            case 216 -> base = 139;
            case 217 -> base = 245;
            case 218 -> base = 152;
            case 219 -> base = 160;
            case 220 -> base = 182;
            case 221 -> base = 184;
            case 222 -> base = 37;
            case 223 -> base = 122;
            case 224 -> base = 8;
            case 225 -> base = 162;
            case 226 -> base = 82;
            case 227 -> base = 26;
            case 228 -> base = 141;
            case 229 -> base = 231;
            case 230 -> base = 191;
            case 231 -> base = 99;
            case 232 -> base = 48;
            case 233 -> base = 240;
            case 234 -> base = 176;
            case 235 -> base = 253;
            case 236 -> base = 192;
            case 237 -> base = 32;
            case 238 -> base = 203;
            case 239 -> base = 95;
            case 240 -> base = 27;
            case 241 -> base = 249;
            case 242 -> base = 188;
            case 243 -> base = 121;
            case 244 -> base = 174;
            case 245 -> base = 209;
            case 246 -> base = 180;
            case 247 -> base = 136;
            case 248 -> base = 208;
            case 249 -> base = 61;
            case 250 -> base = 46;
            case 251 -> base = 83;
            case 252 -> base = 133;
            case 253 -> base = 137;
            case 254 -> base = 75;
            default -> base = 125;
        }
        int shift = base;
        // Each key is a seed byte minus the offset, wrapped into 0..255. With seed 0x1234 and
        // offset 10, evenKey = 0x34 - 10 = 42 and oddKey = 0x12 - 10 = 8; seed 0x0005 with offset
        // 10 gives 5 - 10 + 256 = 251.
        int evenKey = (seed & 0xFF) - shift;
        if (evenKey < 0)
            evenKey += 256;
        // Masking to 16 bits before the shift means bits above 15 of seed never reach the odd key.
        int oddKey = ((seed & 0xFFFF) >>> 8) - shift;
        if (oddKey < 0)
            oddKey += 256;
        // Even positions use and update evenKey and odd positions use oddKey, so the two streams
        // advance independently. The first char, which chose the offset, is XORed too and stays in
        // the result.
        for (int pos = 0; pos < chars.length; pos++) {
            int parity = pos % 2;
            int charIndex = pos;
            char ch = chars[charIndex];
            if (parity == 0) {
                // Keys stay within 0..255, so only the low byte of each char changes and higher
                // bits pass through.
                chars[charIndex] = (char) (ch ^ evenKey);
                // chars[pos] is read after the write, so the next key mixes in the decoded char,
                // not the encoded one. The key is rotated right by 3 within 8 bits and XORed with
                // that char: key 42 rotates to 69, and a decoded 'a' (97) makes the next even key
                // 69 ^ 97 = 36. A wrong char therefore corrupts the rest of its stream.
                evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xFF;
            } else {
                chars[charIndex] = (char) (ch ^ oddKey);
                // This is the same update for odd positions, fed only by chars of the odd stream.
                oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xFF;
            }
        }
        // Interning makes equal decoded text from different slots the same String instance, and
        // the cache then keeps it for this slot.
        decodedStrings[slot] = (new String(chars)).intern();
        return decodedStrings[slot];
    }
}
