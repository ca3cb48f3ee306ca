// Stand-in for Minecraft's StateDefinition: the properties a block's states are made of.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.world.level.block.state.properties.Property;

public final class StateDefinition {
    public static class Builder<O, S> {
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder<O, S> add(Property<?>... added) {
            // No checks here, whereas Minecraft rejects a property added twice.
            properties.addAll(Arrays.asList(added));
            return this;
        }

        public List<Property<?>> getProperties() {
            return properties;
        }
    }
}
