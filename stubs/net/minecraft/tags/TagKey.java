// Stand-in for Minecraft's TagKey. Tag contents are bound by the stand-in's vanilla content
// instead of being loaded from data packs; keys are interned, so a decoded "#ns:path" finds them.
package net.minecraft.tags;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class TagKey<T> {
    private static final Map<String, TagKey<?>> KEYS = new HashMap<>();

    private final Set<T> members = new HashSet<>();

    @SuppressWarnings("unchecked")
    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier location) {
        return (TagKey<T>) KEYS.computeIfAbsent(registry.location() + "#" + location, id -> new TagKey<>());
    }

    public void bind(T value) {
        members.add(value);
    }

    public boolean contains(T value) {
        return members.contains(value);
    }

    public Set<T> members() {
        return members;
    }
}
