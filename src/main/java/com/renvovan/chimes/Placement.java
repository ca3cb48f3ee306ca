/*
 * Enumerates the placement property's values and the lowercase names that block states store for
 * them.
 */
package com.renvovan.chimes;

import java.io.Serializable;

import net.minecraft.util.StringRepresentable;

public enum Placement implements Serializable, StringRepresentable {
    NATURAL("natural"),
    DIRECTIONAL("directional");

    private final String name;

    Placement(String name) {
        this.name = name;
    }

    @Override
    public String getSerializedName() {
        // Yields strings such as placement=natural in a block state.
        return this.name;
    }
}
