package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectionLookup {
    /**
     * Resolves classes, fields and methods from encoded descriptor entries and
     * caches the resolved reflection objects in place of the descriptors.
     */

    private static final Object[] cache;
    private static final String[] classNames;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    private static Class resolveClass(long scramble, long key) {
        int fieldId = decodeString(scramble, key);
        Object cacheEntry = cache[fieldId];
        try {
            if( cacheEntry instanceof String ) {
                Class clazz = Class.forName(classNames[fieldId]);
                cache[fieldId] = clazz;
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
            Class[] special = c.getInterfaces();
            if( special != null ) {
                for( int i = 0; i < special.length; i++ ) {
                    Field attempt = findField(special[i], n, t);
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
            String fieldText = classNames[fieldId];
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
                    Class[] linkage = lineage.getInterfaces();
                    if( linkage != null ) {
                        for( int i = 0; i < linkage.length; i++ ) {
                            Field article = findField(linkage[i], matchName, matchType);
                            if( article != null ) {
                                cache[fieldId] = article;
                                return article;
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
            Class[] special = c.getInterfaces();
            if( special != null ) {
                for( int i = 0; i < special.length; i++ ) {
                    Method attempt = findMethod(special[i], n, t, count, ptypes);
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
            String methodText = classNames[methodId];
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
                    resolveClass(79620102186820l, 0);
                    break;
                }
            } while( true );

            lineage = origin;
            do {
                Class[] linkage = lineage.getInterfaces();
                if( linkage != null ) {
                    for( int i = 0; i < linkage.length; i++ ) {
                        Method article = findMethod(linkage[i], matchName, returnType, count-1, argTypes);
                        if( article != null ) {
                            cache[methodId] = article;
                            return article;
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

}
