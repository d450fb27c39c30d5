/*
 * Groups attribute IDs into the arrays passed to obtainStyledAttributes, and the int constants
 * give each attribute's index in the TypedArray that call returns.
 */
package com.obrarel.RingMore;

public final class R$styleable {
    public static final int CircleFlowIndicator_activeColor = 0;
    public static final int CircleFlowIndicator_activeRadius = 8;
    public static final int CircleFlowIndicator_activeType = 6;
    public static final int CircleFlowIndicator_centered = 3;
    public static final int CircleFlowIndicator_circleSeparation = 7;
    public static final int CircleFlowIndicator_fadeOut = 4;
    public static final int CircleFlowIndicator_inactiveColor = 1;
    public static final int CircleFlowIndicator_inactiveType = 5;
    public static final int CircleFlowIndicator_radius = 2;
    public static final int ViewFlow_sidebuffer = 0;
    /**
     * Positions 0 to 8 here match the CircleFlowIndicator_ indices, so index 8 reads activeRadius.
     * The IDs ascend from 2130771969 to 2130771977. Reordering the array without renumbering the
     * constants would read the wrong attribute.
     */
    public static final int[] CircleFlowIndicatorAttrs = {R$attr.activeColor, R$attr.inactiveColor, R$attr.radius, R$attr.centered, R$attr.fadeOut, R$attr.inactiveType, R$attr.activeType, R$attr.circleSeparation, R$attr.activeRadius};
    /**
     * Holds one ID, sidebuffer (2130771968), at index 0, which ViewFlow_sidebuffer names.
     */
    public static final int[] ViewFlowAttrs = {R$attr.sidebuffer};
}
