/*
 * Turns pairs of long values into cached reflection objects. decodeString hashes the pair into a
 * slot index and decodes the string stored in that slot. resolveClass, resolveField and
 * resolveMethod read that decoded text, look the target up by reflection, and replace the slot's
 * String with the Class, Field or Method they find, so later calls return it directly. Descriptors
 * for fields and methods name their owner and types through further ids, which are resolved
 * recursively through resolveClass with a zero key. The packArgs overloads box primitive arguments
 * into Object arrays, keeping their order.
 */
package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectionLookup {
    /**
     * Resolves classes, fields and methods from encoded descriptor entries and
     * caches the resolved reflection objects in place of the descriptors.
     */

    private static final Object[] cache;
    /**
     * Decoded text for each slot, filled lazily by decodeString. A non-null entry here means the
     * slot has already been decoded, even after cache holds the resolved object.
     */
    private static final String[] decodedNames;

    static {
        // Both arrays have the same length, so any index that decodeString returns is valid for
        // both or for neither. Slots not assigned below stay null.
        cache = new Object[2780];
        decodedNames = new String[2780];
        // Each populated slot starts as an encoded String. The resolve methods treat "still a
        // String" as "not yet resolved".
        cache[1] = "\030e\022g\035E\023j\003(|K\030a\007r";
        cache[2] = "kuQ[c\014`z@\024\036\024s}I]";
        cache[3] = "kuQ[c\014`z@\024\036\031r`BW";
        cache[2487] = "b]_5\017!?\005D1k35\033wu\014$5\035S~ke5]J\177Zg9\003V\017R1b\002_>P=<\036/";
        cache[2779] = "cF/Ux8>\0364Q\034>4\000\007\025{=4\006#\036\034|4F:\037-~8\030&o%(c\031/^'$=\005_Vq\177<\014nT}! |";
    }

    /**
     * Derives a slot index from the two longs and decodes that slot's String into decodedNames
     * once. It always returns the index, even when nothing was decoded, so callers inspect
     * cache[index] themselves. With salt 0, as every nested resolveClass call passes, hash equals
     * xor unchanged.
     */
    private static int decodeString(long xor, long salt) {
        // Hash and restore index
        long hash = xor ^ ((salt << 48) | salt);
        // The index is the top 18 bits of the hash, bits 46 to 63, so a hash of 5L << 46 selects
        // slot 5.
        final int index = (int) (hash >>> 46);
        // Return if there's already a restored name
        if (decodedNames[index] != null) return index;
        // Once a resolve method has replaced the String with a reflection object, this check skips
        // decoding and returns the index unchanged.
        final Object cur = cache[index];
        // Return if there is no encoded string to decode
        if (!(cur instanceof String)) return index;
        // Sample for decrypting string
        final int sample = (int) ((hash >>> 42) & 0b111111L);
        // Sample offset for decoding
        final int offsetCoeff = switch (sample) {
            // The 6-bit sample, taken from hash bits 42 to 47, picks one of 64 offsets. Cases 0 to
            // 62 are explicit and 63 falls to default. Every offset in the table is below 64,
            // which keeps the single +128 correction further down sufficient.
            case 0 -> 48;
            case 1 -> 60;
            case 2 -> 16;
            case 3 -> 12;
            case 4 -> 58;
            case 5 -> 54;
            case 6 -> 49;
            case 7 -> 28;
            case 8 -> 52;
            case 9 -> 20;
            case 10 -> 41;
            case 11 -> 21;
            case 12 -> 42;
            case 13 -> 62;
            case 14 -> 44;
            case 15 -> 39;
            case 16 -> 45;
            case 17 -> 2;
            case 18 -> 27;
            case 19 -> 5;
            case 20 -> 26;
            case 21 -> 17;
            case 22 -> 32;
            case 23 -> 4;
            case 24 -> 22;
            case 25 -> 61;
            case 26 -> 7;
            case 27 -> 8;
            case 28 -> 33;
            case 29 -> 59;
            case 30 -> 31;
            case 31 -> 13;
            case 32 -> 14;
            case 33 -> 40;
            case 34 -> 3;
            case 35 -> 47;
            case 36 -> 15;
            case 37 -> 24;
            case 38 -> 30;
            case 39 -> 10;
            case 40 -> 34;
            case 41 -> 18;
            case 42 -> 25;
            case 43 -> 35;
            case 44 -> 37;
            case 45 -> 57;
            case 46 -> 38;
            case 47 -> 23;
            case 48 -> 6;
            case 49 -> 43;
            case 50 -> 29;
            case 51 -> 36;
            case 52 -> 1;
            case 53 -> 53;
            case 54 -> 50;
            case 55 -> 63;
            case 56 -> 19;
            case 57 -> 11;
            case 58 -> 55;
            case 59 -> 51;
            case 60 -> 0;
            case 61 -> 9;
            case 62 -> 56;
            default -> 46;
        };
        // Decrypt
        final int[] data = new int[6];
        // Builds a six-entry key from hash bits 0 to 41. data[0] comes from bits 35 to 41 and
        // data[5] from bits 0 to 6.
        for (int i = 0; i < data.length; i++) {
            // Take the i-th 7-bit group of the hash, most significant first
            final int maskedByte = (int) ((hash >>> 7 * (5 - i)) & 0x7fL);
            // This is subtraction modulo 128. For example, a masked value of 10 with an offset of
            // 48 gives -38, which the correction turns into 90.
            int offsetByte = maskedByte - offsetCoeff;
            if (offsetByte < 0) {
                offsetByte += 128;
            }
            // Because the masked value is at most 127 and the offset at most 63, every key entry
            // ends up in the range 0 to 127.
            data[i] = offsetByte;
        }
        // Decrypt xored name
        final char[] xoredChars = ((String) cur).toCharArray();
        // The key repeats every six characters, so character 7 uses data[1] and character 12 uses
        // data[0].
        for (int j = 0; j < xoredChars.length; j++) {
            int xorKeyByte = data[j % data.length];
            // A zero key entry stops the loop, and every character from that position on keeps its
            // stored value.
            if (xorKeyByte == 0) {
                break;
            }
            // Key entries are below 128, so only the low 7 bits of each char can change.
            xoredChars[j] ^= xorKeyByte;
        }
        // Resolve name
        final String name = new String(xoredChars);
        // Cache the decoded string
        decodedNames[index] = name;
        // The decoded name is now cached, and cache[index] still holds the encoded String until a
        // resolve method replaces it.
        return index;
    }

    /**
     * Returns the Class for a slot, loading it through Class.forName on first use and storing the
     * Class in cache so later calls skip loading. Nested descriptor ids arrive here with key 0, so
     * the parsed id itself acts as the hash.
     */
    private static Class resolveClass(long scramble, long key) {
        int classId = decodeString(scramble, key);
        Object cacheEntry = cache[classId];
        try {
            // A String entry means the slot has not been resolved yet. Any other entry is returned
            // through the cast below.
            if( cacheEntry instanceof String ) {
                Class clazz = Class.forName(decodedNames[classId]);
                // Replacing the String with the Class is what makes the next call take the fast
                // path. decodeString also returns early for non-String entries.
                cache[classId] = clazz;
                return clazz;
            }
        } catch( Exception ex ) {
            // Only the exception's text is kept, not the exception itself as a cause, so
            // ClassNotFoundException or linkage failures surface as RuntimeException with a
            // message.
            throw new RuntimeException(ex.toString());
        }
        // Reached for slots that are already resolved. The entry must be a Class for the cast to
        // succeed.
        return (Class)cacheEntry;
    }

    /**
     * Returns the first field declared directly on c whose name equals n and whose type is exactly
     * t. The type is compared by identity, so a field of a subtype or supertype does not match.
     * Inherited fields are not considered here.
     */
    private static Field findDeclaredField(Class c, String n, Class t) {
        for( Field i : c.getDeclaredFields() ) {
            if( i.getName().equals(n) && i.getType() == t ) {
                return i;
            }
        }
        return null;
    }

    /**
     * Searches c, then recursively each of its superinterfaces depth-first, in the order
     * getInterfaces returns them. The first hit wins. Superclasses are not walked, because
     * resolveField handles that chain.
     */
    private static Field findField(Class c, String n, Class t) {
        Field ret = findDeclaredField(c, n, t);
        if( ret != null ) {
            return ret;
        } else {
            Class[] interfaces = c.getInterfaces();
            if( interfaces != null ) {
                for( int i = 0; i < interfaces.length; i++ ) {
                    Field attempt = findField(interfaces[i], n, t);
                    if( attempt != null ) {
                        return attempt;
                    }
                }
            }
            return null;
        }
    }

    /**
     * Resolves a field slot: it parses the descriptor, walks from the owner up its superclass
     * chain and, at each level, checks declared fields before that level's interfaces. The first
     * match is cached in the slot and returned. Failure throws RuntimeException rather than
     * NoSuchFieldException.
     */
    public static Field resolveField(long scramble, long key) {
        Field result;
        int fieldId = decodeString(scramble, key);
        Object cacheEntry = cache[fieldId];
        if( cacheEntry instanceof String ) {
            // descriptor: owner class id, name and type id, separated by '\b'
            String fieldText = decodedNames[fieldId];
            int idx;
            // tail is the first '\b', which ends the owner id. Ids are base 36, so an owner id "a"
            // parses to 10 and "1z" to 71.
            int tail = fieldText.indexOf((char)8);
            Class origin = resolveClass(Long.parseLong(fieldText.substring(0, tail), 36), 0);
            // The name runs from after the first separator to the second, and idx is left at the
            // second. Everything after idx is the type id, which has no terminator in the field
            // form.
            String matchName = fieldText.substring(tail+1, (idx = fieldText.indexOf((char)8, tail+1)));
            Class matchType = resolveClass(Long.parseLong(fieldText.substring(idx+1), 36), 0);
            // lineage climbs one superclass per iteration, so a field declared on the class itself
            // shadows an identically named and typed field higher up.
            Class lineage = origin;
            do {
                Field candidate = findDeclaredField(lineage, matchName, matchType);
                if( candidate != null ) {
                    // Caching the Field replaces the descriptor String, so the next call for this
                    // slot goes straight to the else branch.
                    cache[fieldId] = candidate;
                    return candidate;
                } else {
                    Class[] interfaces = lineage.getInterfaces();
                    if( interfaces != null ) {
                        for( int i = 0; i < interfaces.length; i++ ) {
                            Field inherited = findField(interfaces[i], matchName, matchType);
                            if( inherited != null ) {
                                cache[fieldId] = inherited;
                                return inherited;
                            }
                        }
                    }
                }
                // The name check runs after java.lang.Object has itself been searched, so its
                // fields are still considered before failing. The message lists the owner, the
                // type and then the name.
                if( lineage.getName().equals("java.lang.Object") ) {
                    StringBuffer buf = new StringBuffer();
                    buf.append("NoSuchFieldException in ").append(origin.getName()).append(' ').append(matchType.getName()).append(' ').append(matchName);
                    throw new RuntimeException(buf.toString());
                }
                lineage = lineage.getSuperclass();
                // getSuperclass is null for an interface owner and for a primitive. The walk then
                // continues from the class held under that fixed id instead of stopping.
                if( lineage == null ) lineage = resolveClass(79620102186820l, 0);
            } while( true );
        } else {
            // Already resolved, so the slot holds a Field and the cast returns it.
            result = (Field)cacheEntry;
        }
        return result;
    }

    /**
     * Matches a method declared directly on c by name, exact return type and exact parameter types
     * in order, all compared by identity. A parameter declared as Object does not match a
     * requested String. The labeled continue abandons a candidate at its first mismatching
     * parameter.
     */
    private static Method findDeclaredMethod(Class c, String n, Class t, int count, Class[] ptypes) {
        OUTER:
        for( Method i : c.getDeclaredMethods() ) {
            if( i.getName().equals(n) && i.getReturnType() == t ) {
                Class[] oc = i.getParameterTypes();
                // Checking the length first means ptypes is only indexed up to count minus one, so
                // it needs no more than count entries.
                if( oc.length == count ) {
                    for( int x = 0; x < count; x++ ) {
                        if( oc[x] != ptypes[x] ) {
                            continue OUTER;
                        }
                    }
                    return i;
                }
            }
        }
        return null;
    }

    /**
     * Same depth-first superinterface search as findField, applied to methods. The first match in
     * declaration order of the interfaces wins.
     */
    private static Method findMethod(Class c, String n, Class t, int count, Class[] ptypes) {
        Method ret = findDeclaredMethod(c, n, t, count, ptypes);
        if( ret != null ) {
            return ret;
        } else {
            Class[] interfaces = c.getInterfaces();
            if( interfaces != null ) {
                for( int i = 0; i < interfaces.length; i++ ) {
                    Method attempt = findMethod(interfaces[i], n, t, count, ptypes);
                    if( attempt != null ) {
                        return attempt;
                    }
                }
            }
            return null;
        }
    }

    /**
     * Resolves a method slot. The descriptor is parsed, then two passes run: first declared
     * methods up the whole superclass chain, then the interfaces of each class on that chain. A
     * superclass method therefore wins over an interface method with the same signature. The found
     * Method is cached in the slot.
     */
    public static Method resolveMethod(long scramble, long key) {
        Method result;
        int methodId = decodeString(scramble, key);
        Object cacheEntry = cache[methodId];
        if( cacheEntry instanceof String ) {
            // descriptor: owner class id, name, parameter type ids and return type id, separated by '\b'
            String methodText = decodedNames[methodId];
            int idx;
            // Apart from the owner-and-name layout noted above, every type id, the last one
            // included, must be followed by '\b'. Otherwise indexOf below returns -1 and substring
            // throws.
            int tail = methodText.indexOf((char)8);
            Class origin = resolveClass(Long.parseLong(methodText.substring(0, tail), 36), 0);
            String matchName = methodText.substring(tail+1, (idx = methodText.indexOf((char)8, tail+1)));
            // Counts the separators after the name. For "a\bfoo\bc\bd\b", with one parameter c and
            // return type d, the loop finds two and count ends at 2.
            int count = -1;
            int scan = idx;
            do {
                count++;
                scan++;
            } while( (scan = methodText.indexOf((char)8, scan)) > -1 );
            // The last id is the return type, so there are count-1 parameters. With no parameters,
            // "a\bfoo\bd\b" gives count 1 and an empty array.
            Class[] argTypes = new Class[count-1];
            Class returnType = null;
            idx = idx + 1;
            // Every id is parsed into returnType in turn, so after the loop it holds the last one,
            // while the earlier ones are also stored in argTypes.
            for( int x = 0; x < count; x++ ) {
                tail = methodText.indexOf((char)8, idx);
                Class c = returnType = resolveClass(Long.parseLong(methodText.substring(idx, tail), 36), 0);
                if( x < count-1 ) {
                    argTypes[x] = c;
                }
                idx = tail + 1;
            }
            Class lineage = origin;
            do {
                // First pass, covering declared methods only. Object's own methods are checked
                // before the loop breaks.
                Method candidate = findDeclaredMethod(lineage, matchName, returnType, count-1, argTypes);
                if( candidate != null ) {
                    cache[methodId] = candidate;
                    return candidate;
                }
                if( lineage.getName().equals("java.lang.Object") ) {
                    break;
                }
                lineage = lineage.getSuperclass();
                if( lineage == null ) {
                    lineage = resolveClass(79620102186820l, 0);
                }
            } while( true );

            // Second pass, starting again from the owner, which searches the interfaces of each
            // class on the chain, each depth-first through findMethod.
            lineage = origin;
            do {
                Class[] interfaces = lineage.getInterfaces();
                if( interfaces != null ) {
                    for( int i = 0; i < interfaces.length; i++ ) {
                        Method inherited = findMethod(interfaces[i], matchName, returnType, count-1, argTypes);
                        if( inherited != null ) {
                            cache[methodId] = inherited;
                            return inherited;
                        }
                    }
                }
                if( lineage.getName().equals("java.lang.Object") ) {
                    break;
                }
                lineage = lineage.getSuperclass();
                if( lineage == null ) lineage = resolveClass(79620102186820l, 0);
            } while( true );

            // Reached only when both passes fail. For an owner p.Q, return type int, name foo and
            // parameters int and long, the message reads "NoSuchMethodException in p.Q int
            // foo(int, long)".
            StringBuffer buf = new StringBuffer();
            buf.append("NoSuchMethodException in ").append(origin.getName()).append(' ').append(returnType.getName()).append(' ').append(matchName).append('(');
            for( idx = 0; idx < count-1; idx++ ) {
                buf.append(argTypes[idx].getName());
                if( idx + 1 < count - 1 ) buf.append(", ");
            }
            buf.append(')');
            throw new RuntimeException(buf.toString());
        } else {
            // Already resolved, so the slot holds a Method and the cast returns it.
            result = (Method)cacheEntry;
        }
        return result;
    }

    /**
     * Each call builds a new array whose element i is argument i. The overloads in this group only
     * differ in which positions are primitives to box.
     */
    public static Object[] packArgs(Object a) {return new Object[] {
        a
    };}

    /**
     * Returns a new zero-length array on every call rather than a shared constant.
     */
    public static Object[] packArgs() {return new Object[] {
        
    };}

    /**
     * Integer.valueOf may return a shared instance for values from -128 to 127, so identity
     * comparisons on these elements are not reliable.
     */
    public static Object[] packArgs(int a) {return new Object[] {
        Integer.valueOf(a)
    };}

    /**
     * Boolean.valueOf always yields one of the two Boolean constants, so no new object is
     * allocated for this element.
     */
    public static Object[] packArgs(boolean a) {return new Object[] {
        Boolean.valueOf(a)
    };}

    /**
     * The positions of int and short must match the order of the parameters. Swapping them would
     * change which boxed type lands at each index.
     */
    public static Object[] packArgs(int a, short b, short c) {return new Object[] {
        Integer.valueOf(a), Short.valueOf(b), Short.valueOf(c)
    };}

    /**
     * Long.valueOf boxes the value. Small values may come back as shared instances.
     */
    public static Object[] packArgs(long a) {return new Object[] {
        Long.valueOf(a)
    };}

    public static Object[] packArgs(int a, short b, short c, Object d) {return new Object[] {
        Integer.valueOf(a), Short.valueOf(b), Short.valueOf(c), d
    };}

    public static Object[] packArgs(int a, short b, Object c, short d) {return new Object[] {
        Integer.valueOf(a), Short.valueOf(b), c, Short.valueOf(d)
    };}

    public static Object[] packArgs(Object a, long b) {return new Object[] {
        a, Long.valueOf(b)
    };}

    public static Object[] packArgs(long a, boolean b, Object c) {return new Object[] {
        Long.valueOf(a), Boolean.valueOf(b), c
    };}

    public static Object[] packArgs(long a, Object b, long c) {return new Object[] {
        Long.valueOf(a), b, Long.valueOf(c)
    };}

    public static Object[] packArgs(Object a, Object b, long c) {return new Object[] {
        a, b, Long.valueOf(c)
    };}

    public static Object[] packArgs(Object a, Object b) {return new Object[] {
        a, b
    };}

    public static Object[] packArgs(long a, Object b) {return new Object[] {
        Long.valueOf(a), b
    };}

    public static Object[] packArgs(int a, short b, short c, Object d, Object e) {return new Object[] {
        Integer.valueOf(a), Short.valueOf(b), Short.valueOf(c), d, e
    };}

    /**
     * Object, int and short arguments are interleaved. Each primitive is boxed in place, so
     * element 3 is a Short and element 5 is the untouched object.
     */
    public static Object[] packArgs(Object a, int b, Object c, short d, short e, Object f) {return new Object[] {
        a, Integer.valueOf(b), c, Short.valueOf(d), Short.valueOf(e), f
    };}

    public static Object[] packArgs(long a, boolean b) {return new Object[] {
        Long.valueOf(a), Boolean.valueOf(b)
    };}

    public static Object[] packArgs(int a, short b, short c, Object d, Object e, Object f) {return new Object[] {
        Integer.valueOf(a), Short.valueOf(b), Short.valueOf(c), d, e, f
    };}

    public static Object[] packArgs(Object a, Object b, Object c) {return new Object[] {
        a, b, c
    };}

    public static Object[] packArgs(Object a, int b, Object c, Object d, short e, short f) {return new Object[] {
        a, Integer.valueOf(b), c, d, Short.valueOf(e), Short.valueOf(f)
    };}

    public static Object[] packArgs(Object a, int b, Object c, short d, Object e, Object f, short g) {return new Object[] {
        a, Integer.valueOf(b), c, Short.valueOf(d), e, f, Short.valueOf(g)
    };}

    public static Object[] packArgs(long a, Object b, Object c, Object d) {return new Object[] {
        Long.valueOf(a), b, c, d
    };}

    public static Object[] packArgs(Object a, int b, short c, short d) {return new Object[] {
        a, Integer.valueOf(b), Short.valueOf(c), Short.valueOf(d)
    };}

    public static Object[] packArgs(Object a, Object b, int c, Object d, long e, Object f, long g, Object h) {return new Object[] {
        a, b, Integer.valueOf(c), d, Long.valueOf(e), f, Long.valueOf(g), h
    };}

    public static Object[] packArgs(Object a, Object b, Object c, Object d, long e, Object f, Object g) {return new Object[] {
        a, b, c, d, Long.valueOf(e), f, g
    };}

    public static Object[] packArgs(long a, Object b, Object c, int d, Object e, long f) {return new Object[] {
        Long.valueOf(a), b, c, Integer.valueOf(d), e, Long.valueOf(f)
    };}

    /**
     * Nine elements in argument order, with the int at index 4, the long at index 6 and a short at
     * each end of the primitive run.
     */
    public static Object[] packArgs(int a, short b, Object c, Object d, int e, Object f, long g, Object h, short i) {return new Object[] {
        Integer.valueOf(a), Short.valueOf(b), c, d, Integer.valueOf(e), f, Long.valueOf(g), h, Short.valueOf(i)
    };}

    public static Object[] packArgs(Object a, Object b, Object c, long d) {return new Object[] {
        a, b, c, Long.valueOf(d)
    };}

    public static Object[] packArgs(Object a, Object b, long c, Object d) {return new Object[] {
        a, b, Long.valueOf(c), d
    };}

    public static Object[] packArgs(Object a, Object b, long c, Object d, Object e) {return new Object[] {
        a, b, Long.valueOf(c), d, e
    };}

    public static Object[] packArgs(long a, Object b, Object c) {return new Object[] {
        Long.valueOf(a), b, c
    };}

    public static Object[] packArgs(Object a, long b, Object c) {return new Object[] {
        a, Long.valueOf(b), c
    };}

    public static Object[] packArgs(Object a, boolean b, long c) {return new Object[] {
        a, Boolean.valueOf(b), Long.valueOf(c)
    };}

    public static Object[] packArgs(boolean a, long b) {return new Object[] {
        Boolean.valueOf(a), Long.valueOf(b)
    };}

    public static Object[] packArgs(int a, int b) {return new Object[] {
        Integer.valueOf(a), Integer.valueOf(b)
    };}

    public static Object[] packArgs(boolean a, boolean b, boolean c, int d) {return new Object[] {
        Boolean.valueOf(a), Boolean.valueOf(b), Boolean.valueOf(c), Integer.valueOf(d)
    };}

    public static Object[] packArgs(Object a, long b, Object c, Object d) {return new Object[] {
        a, Long.valueOf(b), c, d
    };}

    public static Object[] packArgs(Object a, Object b, Object c, long d, Object e) {return new Object[] {
        a, b, c, Long.valueOf(d), e
    };}

    public static Object[] packArgs(int a, long b) {return new Object[] {
        Integer.valueOf(a), Long.valueOf(b)
    };}

    public static Object[] packArgs(int a, Object b) {return new Object[] {
        Integer.valueOf(a), b
    };}

    public static Object[] packArgs(int a, short b, short c, Object d, boolean e) {return new Object[] {
        Integer.valueOf(a), Short.valueOf(b), Short.valueOf(c), d, Boolean.valueOf(e)
    };}

    public static Object[] packArgs(Object a, long b, Object c, boolean d) {return new Object[] {
        a, Long.valueOf(b), c, Boolean.valueOf(d)
    };}

    public static Object[] packArgs(boolean a, boolean b) {return new Object[] {
        Boolean.valueOf(a), Boolean.valueOf(b)
    };}

    public static Object[] packArgs(Object a, int b, boolean c, short d, short e) {return new Object[] {
        a, Integer.valueOf(b), Boolean.valueOf(c), Short.valueOf(d), Short.valueOf(e)
    };}

    public static Object[] packArgs(int a, short b, boolean c, short d) {return new Object[] {
        Integer.valueOf(a), Short.valueOf(b), Boolean.valueOf(c), Short.valueOf(d)
    };}

    public static Object[] packArgs(long a, Object b, Object c, Object d, long e, boolean f) {return new Object[] {
        Long.valueOf(a), b, c, d, Long.valueOf(e), Boolean.valueOf(f)
    };}

    public static Object[] packArgs(Object a, long b, Object c, Object d, Object e) {return new Object[] {
        a, Long.valueOf(b), c, d, e
    };}

    public static Object[] packArgs(int a, short b, Object c, Object d, short e, Object f) {return new Object[] {
        Integer.valueOf(a), Short.valueOf(b), c, d, Short.valueOf(e), f
    };}

    public static Object[] packArgs(long a, boolean b, boolean c) {return new Object[] {
        Long.valueOf(a), Boolean.valueOf(b), Boolean.valueOf(c)
    };}

    public static Object[] packArgs(Object a, boolean b, Object c, long d) {return new Object[] {
        a, Boolean.valueOf(b), c, Long.valueOf(d)
    };}

    public static Object[] packArgs(int a, Object b, short c, Object d, Object e, short f) {return new Object[] {
        Integer.valueOf(a), b, Short.valueOf(c), d, e, Short.valueOf(f)
    };}

    public static Object[] packArgs(Object a, Object b, boolean c) {return new Object[] {
        a, b, Boolean.valueOf(c)
    };}

    public static Object[] packArgs(Object a, Object b, Object c, Object d, Object e, long f) {return new Object[] {
        a, b, c, d, e, Long.valueOf(f)
    };}

    public static Object[] packArgs(Object a, int b, short c, short d, Object e, Object f) {return new Object[] {
        a, Integer.valueOf(b), Short.valueOf(c), Short.valueOf(d), e, f
    };}

    public static Object[] packArgs(Object a, int b, Object c, short d, short e) {return new Object[] {
        a, Integer.valueOf(b), c, Short.valueOf(d), Short.valueOf(e)
    };}

    public static Object[] packArgs(long a, long b) {return new Object[] {
        Long.valueOf(a), Long.valueOf(b)
    };}

    public static Object[] packArgs(int a, short b, Object c, short d, Object e) {return new Object[] {
        Integer.valueOf(a), Short.valueOf(b), c, Short.valueOf(d), e
    };}

    public static Object[] packArgs(Object a, int b, Object c) {return new Object[] {
        a, Integer.valueOf(b), c
    };}

    public static Object[] packArgs(int a, Object b, short c, short d, Object e) {return new Object[] {
        Integer.valueOf(a), b, Short.valueOf(c), Short.valueOf(d), e
    };}

    public static Object[] packArgs(long a, Object b, boolean c, boolean d) {return new Object[] {
        Long.valueOf(a), b, Boolean.valueOf(c), Boolean.valueOf(d)
    };}

    public static Object[] packArgs(Object a, boolean b, boolean c, long d) {return new Object[] {
        a, Boolean.valueOf(b), Boolean.valueOf(c), Long.valueOf(d)
    };}

    public static Object[] packArgs(Object a, boolean b, long c, boolean d) {return new Object[] {
        a, Boolean.valueOf(b), Long.valueOf(c), Boolean.valueOf(d)
    };}

    public static Object[] packArgs(Object a, long b, boolean c) {return new Object[] {
        a, Long.valueOf(b), Boolean.valueOf(c)
    };}

    public static Object[] packArgs(Object a, int b, short c, short d, Object e) {return new Object[] {
        a, Integer.valueOf(b), Short.valueOf(c), Short.valueOf(d), e
    };}

    public static Object[] packArgs(Object a, Object b, Object c, Object d, Object e, Object f, long g) {return new Object[] {
        a, b, c, d, e, f, Long.valueOf(g)
    };}

    public static Object[] packArgs(Object a, int b, short c, Object d, short e) {return new Object[] {
        a, Integer.valueOf(b), Short.valueOf(c), d, Short.valueOf(e)
    };}

    public static Object[] packArgs(Object a, Object b, Object c, Object d) {return new Object[] {
        a, b, c, d
    };}

    public static Object[] packArgs(Object a, long b, Object c, Object d, long e, int f, Object g, Object h, Object i) {return new Object[] {
        a, Long.valueOf(b), c, d, Long.valueOf(e), Integer.valueOf(f), g, h, i
    };}

    public static Object[] packArgs(Object a, Object b, long c, Object d, long e, Object f) {return new Object[] {
        a, b, Long.valueOf(c), d, Long.valueOf(e), f
    };}

    public static Object[] packArgs(Object a, Object b, long c, long d, Object e, Object f, Object g, long h) {return new Object[] {
        a, b, Long.valueOf(c), Long.valueOf(d), e, f, g, Long.valueOf(h)
    };}

    public static Object[] packArgs(Object a, long b, long c, Object d) {return new Object[] {
        a, Long.valueOf(b), Long.valueOf(c), d
    };}

    public static Object[] packArgs(int a, Object b, short c, short d) {return new Object[] {
        Integer.valueOf(a), b, Short.valueOf(c), Short.valueOf(d)
    };}

    public static Object[] packArgs(Object a, int b) {return new Object[] {
        a, Integer.valueOf(b)
    };}

    public static Object[] packArgs(long a, Object b, Object c, Object d, Object e, Object f) {return new Object[] {
        Long.valueOf(a), b, c, d, e, f
    };}

    public static Object[] packArgs(int a, Object b, short c, short d, Object e, boolean f, Object g, Object h) {return new Object[] {
        Integer.valueOf(a), b, Short.valueOf(c), Short.valueOf(d), e, Boolean.valueOf(f), g, h
    };}

    public static Object[] packArgs(int a, short b, Object c, short d, Object e, Object f) {return new Object[] {
        Integer.valueOf(a), Short.valueOf(b), c, Short.valueOf(d), e, f
    };}

    public static Object[] packArgs(boolean a, Object b, long c) {return new Object[] {
        Boolean.valueOf(a), b, Long.valueOf(c)
    };}

    public static Object[] packArgs(Object a, boolean b, Object c, long d, Object e) {return new Object[] {
        a, Boolean.valueOf(b), c, Long.valueOf(d), e
    };}

    public static Object[] packArgs(boolean a, int b, short c, short d) {return new Object[] {
        Boolean.valueOf(a), Integer.valueOf(b), Short.valueOf(c), Short.valueOf(d)
    };}

    public static Object[] packArgs(Object a, Object b, int c, long d, boolean e, boolean f) {return new Object[] {
        a, b, Integer.valueOf(c), Long.valueOf(d), Boolean.valueOf(e), Boolean.valueOf(f)
    };}

    public static Object[] packArgs(Object a, Object b, long c, Object d, boolean e) {return new Object[] {
        a, b, Long.valueOf(c), d, Boolean.valueOf(e)
    };}

    public static Object[] packArgs(long a, int b, short c, short d) {return new Object[] {
        Long.valueOf(a), Integer.valueOf(b), Short.valueOf(c), Short.valueOf(d)
    };}

    public static Object[] packArgs(long a, long b, long c) {return new Object[] {
        Long.valueOf(a), Long.valueOf(b), Long.valueOf(c)
    };}

    /**
     * Ten elements. Indices 3 and 5 are Integers, 7 a Long, and 8 and 9 Shorts, while the rest
     * pass through unchanged.
     */
    public static Object[] packArgs(Object a, Object b, Object c, int d, Object e, int f, Object g, long h, short i, short j) {return new Object[] {
        a, b, c, Integer.valueOf(d), e, Integer.valueOf(f), g, Long.valueOf(h), Short.valueOf(i), Short.valueOf(j)
    };}

    public static Object[] packArgs(int a, boolean b, short c, short d) {return new Object[] {
        Integer.valueOf(a), Boolean.valueOf(b), Short.valueOf(c), Short.valueOf(d)
    };}

    public static Object[] packArgs(boolean a, boolean b, boolean c, long d) {return new Object[] {
        Boolean.valueOf(a), Boolean.valueOf(b), Boolean.valueOf(c), Long.valueOf(d)
    };}

    public static Object[] packArgs(Object a, boolean b, Object c) {return new Object[] {
        a, Boolean.valueOf(b), c
    };}

    public static Object[] packArgs(Object a, Object b, int c, short d, short e) {return new Object[] {
        a, b, Integer.valueOf(c), Short.valueOf(d), Short.valueOf(e)
    };}

    /**
     * Ten elements with a Long at index 2 and a Boolean at index 5. Null object arguments stay
     * null in the array.
     */
    public static Object[] packArgs(Object a, Object b, long c, Object d, Object e, boolean f, Object g, Object h, Object i, Object j) {return new Object[] {
        a, b, Long.valueOf(c), d, e, Boolean.valueOf(f), g, h, i, j
    };}

    public static Object[] packArgs(long a, Object b, Object c, boolean d) {return new Object[] {
        Long.valueOf(a), b, c, Boolean.valueOf(d)
    };}

    public static Object[] packArgs(long a, Object b, int c) {return new Object[] {
        Long.valueOf(a), b, Integer.valueOf(c)
    };}

    public static Object[] packArgs(Object a, int b, int c) {return new Object[] {
        a, Integer.valueOf(b), Integer.valueOf(c)
    };}

    public static Object[] packArgs(Object a, Object b, Object c, boolean d) {return new Object[] {
        a, b, c, Boolean.valueOf(d)
    };}

    public static Object[] packArgs(Object a, int b, Object c, short d, Object e, int f, short g, Object h, long i) {return new Object[] {
        a, Integer.valueOf(b), c, Short.valueOf(d), e, Integer.valueOf(f), Short.valueOf(g), h, Long.valueOf(i)
    };}

    public static Object[] packArgs(Object a, long b, int c, Object d, long e) {return new Object[] {
        a, Long.valueOf(b), Integer.valueOf(c), d, Long.valueOf(e)
    };}

    public static Object[] packArgs(Object a, Object b, long c, boolean d, Object e) {return new Object[] {
        a, b, Long.valueOf(c), Boolean.valueOf(d), e
    };}

    public static Object[] packArgs(int a, short b, Object c, Object d, Object e, short f, boolean g) {return new Object[] {
        Integer.valueOf(a), Short.valueOf(b), c, d, e, Short.valueOf(f), Boolean.valueOf(g)
    };}

    public static Object[] packArgs(Object a, Object b, boolean c, long d, Object e, Object f) {return new Object[] {
        a, b, Boolean.valueOf(c), Long.valueOf(d), e, f
    };}

    public static Object[] packArgs(long a, Object b, boolean c, Object d, boolean e, Object f) {return new Object[] {
        Long.valueOf(a), b, Boolean.valueOf(c), d, Boolean.valueOf(e), f
    };}

    public static Object[] packArgs(Object a, long b, boolean c, Object d) {return new Object[] {
        a, Long.valueOf(b), Boolean.valueOf(c), d
    };}

    public static Object[] packArgs(Object a, boolean b, Object c, Object d, boolean e, Object f, long g) {return new Object[] {
        a, Boolean.valueOf(b), c, d, Boolean.valueOf(e), f, Long.valueOf(g)
    };}

    public static Object[] packArgs(long a, long b, Object c) {return new Object[] {
        Long.valueOf(a), Long.valueOf(b), c
    };}

    public static Object[] packArgs(Object a, Object b, Object c, int d, short e, short f) {return new Object[] {
        a, b, c, Integer.valueOf(d), Short.valueOf(e), Short.valueOf(f)
    };}

    public static Object[] packArgs(long a, Object b, Object c, Object d, Object e) {return new Object[] {
        Long.valueOf(a), b, c, d, e
    };}

    public static Object[] packArgs(Object a, Object b, long c, int d, int e, boolean f, Object g) {return new Object[] {
        a, b, Long.valueOf(c), Integer.valueOf(d), Integer.valueOf(e), Boolean.valueOf(f), g
    };}

    public static Object[] packArgs(int a, short b, short c, Object d, Object e, Object f, Object g) {return new Object[] {
        Integer.valueOf(a), Short.valueOf(b), Short.valueOf(c), d, e, f, g
    };}

    public static Object[] packArgs(long a, Object b, Object c, Object d, Object e, Object f, Object g, long h, boolean i) {return new Object[] {
        Long.valueOf(a), b, c, d, e, f, g, Long.valueOf(h), Boolean.valueOf(i)
    };}

    public static Object[] packArgs(Object a, Object b, Object c, int d, boolean e, Object f) {return new Object[] {
        a, b, c, Integer.valueOf(d), Boolean.valueOf(e), f
    };}

    public static Object[] packArgs(Object a, Object b, Object c, Object d, long e, Object f) {return new Object[] {
        a, b, c, d, Long.valueOf(e), f
    };}

    /**
     * Character.valueOf boxes the char. Values up to 127 may come back as shared instances.
     */
    public static Object[] packArgs(Object a, long b, char c) {return new Object[] {
        a, Long.valueOf(b), Character.valueOf(c)
    };}

    public static Object[] packArgs(Object a, int b, Object c, Object d, short e, Object f, short g, Object h) {return new Object[] {
        a, Integer.valueOf(b), c, d, Short.valueOf(e), f, Short.valueOf(g), h
    };}

    public static Object[] packArgs(long a, Object b, int c, int d) {return new Object[] {
        Long.valueOf(a), b, Integer.valueOf(c), Integer.valueOf(d)
    };}

    public static Object[] packArgs(Object a, long b, int c) {return new Object[] {
        a, Long.valueOf(b), Integer.valueOf(c)
    };}

    public static Object[] packArgs(int a, Object b, short c, short d, int e, int f) {return new Object[] {
        Integer.valueOf(a), b, Short.valueOf(c), Short.valueOf(d), Integer.valueOf(e), Integer.valueOf(f)
    };}

    /**
     * The last element is a Character, not an Integer, because the parameter is declared as char.
     */
    public static Object[] packArgs(int a, short b, short c, char d) {return new Object[] {
        Integer.valueOf(a), Short.valueOf(b), Short.valueOf(c), Character.valueOf(d)
    };}

    /**
     * Four int arguments become four separate Integers at indices 2 to 5, following the two
     * objects.
     */
    public static Object[] packArgs(Object a, Object b, int c, int d, int e, int f) {return new Object[] {
        a, b, Integer.valueOf(c), Integer.valueOf(d), Integer.valueOf(e), Integer.valueOf(f)
    };}
}
