// Stand-in for the host IDE platform (not the real one): a lifetime; nothing here ends it early.
package com.jetbrains.rd.util.lifetime

class Lifetime
