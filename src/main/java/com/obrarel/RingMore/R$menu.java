/*
 * Holds the only menu resource ID, main = 2131361792 = 0x7F0A0000 (type 0x0A, entry 0).
 */
package com.obrarel.RingMore;

public final class R$menu {
	public static final int main = 2131361792;
}
