// Stand-in for Minecraft's DataComponentMap: component values by type.
package net.minecraft.core.component;

import java.util.HashMap;
import java.util.Map;

public class DataComponentMap {
    public static final DataComponentMap EMPTY = new DataComponentMap(Map.of());

    private final Map<DataComponentType<?>, Object> values;

    public DataComponentMap(Map<DataComponentType<?>, Object> values) {
        this.values = Map.copyOf(values);
    }

    public boolean has(DataComponentType<?> type) {
        return values.containsKey(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        return (T) values.get(type);
    }

    public Map<DataComponentType<?>, Object> asMap() {
        return new HashMap<>(values);
    }
}
