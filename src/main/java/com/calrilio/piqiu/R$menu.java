/*
 * Holds a single named identifier, main, valued 0x7f0c0000.
 */
package com.calrilio.piqiu;

public final class R$menu {
    public static final int main=0x7f0c0000;
}
