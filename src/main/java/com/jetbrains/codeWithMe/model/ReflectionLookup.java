package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectionLookup {
    /**
     * Resolves classes, fields and methods from encoded descriptor entries and
     * caches the resolved reflection objects in place of the descriptors.
     */

    private static final Object[] cache;
    private static final String[] decodedNames;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    static {
        cache = new Object[2780];
        decodedNames = new String[2780];
        cache[1] = "\030e\022g\035E\023j\003(|K\030a\007r";
        cache[2] = "kuQ[c\014`z@\024\036\024s}I]";
        cache[3] = "kuQ[c\014`z@\024\036\031r`BW";
        cache[2487] = "b]_5\017!?\005D1k35\033wu\014$5\035S~ke5]J\177Zg9\003V\017R1b\002_>P=<\036/";
        cache[2779] = "cF/Ux8>\0364Q\034>4\000\007\025{=4\006#\036\034|4F:\037-~8\030&o%(c\031/^'$=\005_Vq\177<\014nT}! |";
        encodedStrings = new String[0];
        decodedStrings = new String[0];
    }

    private static int decodeString(long xor, long salt) {
        // Hash and restore index
        long hash = xor ^ ((salt << 48) | salt);
        final int index = (int) (hash >>> 46);
        // Return if there's already a restored name
        if (decodedNames[index] != null) return index;
        final Object cur = cache[index];
        // Return if there is no encoded string to decode
        if (!(cur instanceof String)) return index;
        // Sample for decrypting string
        final int sample = (int) ((hash >>> 42) & 0b111111L);
        // Sample offset for decoding
        final int offsetCoeff = switch (sample) {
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
        for (int i = 0; i < data.length; i++) {
            // Take the i-th 7-bit group of the hash, most significant first
            final int maskedByte = (int) ((hash >>> 7 * (5 - i)) & 0x7fL);
            int offsetByte = maskedByte - offsetCoeff;
            if (offsetByte < 0) {
                offsetByte += 128;
            }
            data[i] = offsetByte;
        }
        // Decrypt xored name
        final char[] xoredChars = ((String) cur).toCharArray();
        for (int j = 0; j < xoredChars.length; j++) {
            int xorKeyByte = data[j % data.length];
            if (xorKeyByte == 0) {
                break;
            }
            xoredChars[j] ^= xorKeyByte;
        }
        // Resolve name
        final String name = new String(xoredChars);
        // Cache the decoded string
        decodedNames[index] = name;
        return index;
    }

    private static Class resolveClass(long scramble, long key) {
        int classId = decodeString(scramble, key);
        Object cacheEntry = cache[classId];
        try {
            if( cacheEntry instanceof String ) {
                Class clazz = Class.forName(decodedNames[classId]);
                cache[classId] = clazz;
                return clazz;
            }
        } catch( Exception ex ) {
            throw new RuntimeException(ex.toString());
        }
        return (Class)cacheEntry;
    }

    private static Field findDeclaredField(Class c, String n, Class t) {
        for( Field i : c.getDeclaredFields() ) {
            if( i.getName().equals(n) && i.getType() == t ) {
                return i;
            }
        }
        return null;
    }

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

    public static Field resolveField(long scramble, long key) {
        Field result;
        int fieldId = decodeString(scramble, key);
        Object cacheEntry = cache[fieldId];
        if( cacheEntry instanceof String ) {
            // descriptor: owner class id, name and type id, separated by '\b'
            String fieldText = decodedNames[fieldId];
            int idx;
            int tail = fieldText.indexOf((char)8);
            Class origin = resolveClass(Long.parseLong(fieldText.substring(0, tail), 36), 0);
            String matchName = fieldText.substring(tail+1, (idx = fieldText.indexOf((char)8, tail+1)));
            Class matchType = resolveClass(Long.parseLong(fieldText.substring(idx+1), 36), 0);
            Class lineage = origin;
            do {
                Field candidate = findDeclaredField(lineage, matchName, matchType);
                if( candidate != null ) {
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
                if( lineage.getName().equals("java.lang.Object") ) {
                    StringBuffer buf = new StringBuffer();
                    buf.append("NoSuchFieldException in ").append(origin.getName()).append(' ').append(matchType.getName()).append(' ').append(matchName);
                    throw new RuntimeException(buf.toString());
                }
                lineage = lineage.getSuperclass();
                if( lineage == null ) lineage = resolveClass(79620102186820l, 0);
            } while( true );
        } else {
            result = (Field)cacheEntry;
        }
        return result;
    }

    private static Method findDeclaredMethod(Class c, String n, Class t, int count, Class[] ptypes) {
        OUTER:
        for( Method i : c.getDeclaredMethods() ) {
            if( i.getName().equals(n) && i.getReturnType() == t ) {
                Class[] oc = i.getParameterTypes();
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

    public static Method resolveMethod(long scramble, long key) {
        Method result;
        int methodId = decodeString(scramble, key);
        Object cacheEntry = cache[methodId];
        if( cacheEntry instanceof String ) {
            // descriptor: owner class id, name, parameter type ids and return type id, separated by '\b'
            String methodText = decodedNames[methodId];
            int idx;
            int tail = methodText.indexOf((char)8);
            Class origin = resolveClass(Long.parseLong(methodText.substring(0, tail), 36), 0);
            String matchName = methodText.substring(tail+1, (idx = methodText.indexOf((char)8, tail+1)));
            int count = -1;
            int scan = idx;
            do {
                count++;
                scan++;
            } while( (scan = methodText.indexOf((char)8, scan)) > -1 );
            Class[] argTypes = new Class[count-1];
            Class returnType = null;
            idx = idx + 1;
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

            StringBuffer buf = new StringBuffer();
            buf.append("NoSuchMethodException in ").append(origin.getName()).append(' ').append(returnType.getName()).append(' ').append(matchName).append('(');
            for( idx = 0; idx < count-1; idx++ ) {
                buf.append(argTypes[idx].getName());
                if( idx + 1 < count - 1 ) buf.append(", ");
            }
            buf.append(')');
            throw new RuntimeException(buf.toString());
        } else {
            result = (Method)cacheEntry;
        }
        return result;
    }

    public static Object[] packArgs(Object a) {return new Object[] {
        a
    };}

    public static Object[] packArgs() {return new Object[] {
        
    };}

    public static Object[] packArgs(int a) {return new Object[] {
        Integer.valueOf(a)
    };}

    public static Object[] packArgs(boolean a) {return new Object[] {
        Boolean.valueOf(a)
    };}

    public static Object[] packArgs(int a, short b, short c) {return new Object[] {
        Integer.valueOf(a), Short.valueOf(b), Short.valueOf(c)
    };}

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

    public static Object[] packArgs(int a, short b, short c, char d) {return new Object[] {
        Integer.valueOf(a), Short.valueOf(b), Short.valueOf(c), Character.valueOf(d)
    };}

    public static Object[] packArgs(Object a, Object b, int c, int d, int e, int f) {return new Object[] {
        a, b, Integer.valueOf(c), Integer.valueOf(d), Integer.valueOf(e), Integer.valueOf(f)
    };}

    public static Object[] pack(Object obj0, int int0, Object obj1, int int1, int int2) {
        return new Object[]{obj0, int0, obj1, int1, int2};
    }

    public static Object[] pack(Object obj0, byte byte0) {
        return new Object[]{obj0, byte0};
    }

    public static Object[] pack(Object obj0, int int0, int int1, byte byte0) {
        return new Object[]{obj0, int0, int1, byte0};
    }

    public static Object[] pack(Object obj0, int int0, int int1, long long0) {
        return new Object[]{obj0, int0, int1, long0};
    }

    public static Object[] pack(Object obj0, long long0, int int0, int int1) {
        return new Object[]{obj0, long0, int0, int1};
    }

    public static Object[] packArgs(int int0, int int1, short short0, short short1, Object obj0) {
        return new Object[]{int0, int1, short0, short1, obj0};
    }

    public static Object[] packArgs(int int0, int int1, short short0, Object obj0, short short1) {
        return new Object[]{int0, int1, short0, obj0, short1};
    }

    public static Object[] packArgs(int int0, int int1, Object obj0, short short0, short short1) {
        return new Object[]{int0, int1, obj0, short0, short1};
    }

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

    public static Object[] pack(long long0, int int0) {
        return new Object[]{long0, int0};
    }

    public static Object[] pack(int int0, short short0, short short1, int int1) {
        return new Object[]{int0, short0, short1, int1};
    }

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

    public static Object[] pack(long long0, Object obj0, char char0) {
        return new Object[]{long0, obj0, char0};
    }

    public static Object[] pack(int int0, Object obj0, Object obj1, Object obj2) {
        return new Object[]{int0, obj0, obj1, obj2};
    }

    // Decodes the encoded string at the slot derived from id, keyed by seed, and caches the result.
    private static String decode(int id, int seed) {
        int slot = (id ^ 0xFFFF983A) & 0xFFFF;
        if (decodedStrings[slot] != null)
            return decodedStrings[slot];
        char[] chars = encodedStrings[slot].toCharArray();
        int base;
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
        int evenKey = (seed & 0xFF) - shift;
        if (evenKey < 0)
            evenKey += 256;
        int oddKey = ((seed & 0xFFFF) >>> 8) - shift;
        if (oddKey < 0)
            oddKey += 256;
        for (int pos = 0; pos < chars.length; pos++) {
            int parity = pos % 2;
            int charIndex = pos;
            char ch = chars[charIndex];
            if (parity == 0) {
                chars[charIndex] = (char) (ch ^ evenKey);
                evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xFF;
            } else {
                chars[charIndex] = (char) (ch ^ oddKey);
                oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xFF;
            }
        }
        decodedStrings[slot] = (new String(chars)).intern();
        return decodedStrings[slot];
    }
}
