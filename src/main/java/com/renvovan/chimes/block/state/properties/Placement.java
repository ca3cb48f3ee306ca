/*
 * Lists the two values of the placement property. Each value's lowercase string is what
 * StringRepresentable stores in the block state.
 */
package com.renvovan.chimes.block.state.properties;

import java.io.Serializable;

import net.minecraft.util.StringRepresentable;

public enum Placement implements Serializable, StringRepresentable {
  NATURAL("natural"),
  DIRECTIONAL("directional");

  private final String name;

  Placement (String name) {
    this.name = name;
  }

  @Override
  public String getSerializedName () {
    return this.name;
  }
}
