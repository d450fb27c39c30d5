/*
 * Holds attribute IDs under type byte 0x01. sidebuffer is 2130771968 = 0x7F010000 (entry 0), and
 * the other nine are entries 1 to 9. Those nine follow the ID order used by R$styleable's arrays,
 * not the order of this listing.
 */
package com.obrarel.RingMore;

public final class R$attr {
	public static final int activeColor = 2130771969;
	public static final int activeRadius = 2130771977;
	public static final int activeType = 2130771975;
	public static final int centered = 2130771972;
	public static final int circleSeparation = 2130771976;
	public static final int fadeOut = 2130771973;
	public static final int inactiveColor = 2130771970;
	public static final int inactiveType = 2130771974;
	public static final int radius = 2130771971;
	public static final int sidebuffer = 2130771968;
}
