/*
 * Declares two block-state properties as shared constants: a tied flag and a placement mode.
 */
package com.renvovan.chimes;

import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class ChimesStates {
    /**
     * This is serialized as "tied" in block states, not as "silenced".
     */
    public static final BooleanProperty SILENCED = BooleanProperty.create("tied");
    public static final EnumProperty<Placement> PLACEMENT = EnumProperty.create("placement", Placement.class);
}
