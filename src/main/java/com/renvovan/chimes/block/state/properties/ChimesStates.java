/*
 * Holds the two custom block state properties for chimes. SILENCED is saved and shown under the
 * key "tied", not under its field name.
 */
package com.renvovan.chimes.block.state.properties;

import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class ChimesStates {
	public static final BooleanProperty SILENCED = BooleanProperty.create("tied");
	public static final EnumProperty<Placement> PLACEMENT = EnumProperty.create("placement",Placement.class);

}
