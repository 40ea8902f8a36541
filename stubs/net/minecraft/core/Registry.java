// Minecraft stand-in.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> {
    private final Map<Identifier, T> values = new HashMap<>();

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) { return register(registry, key.location(), value); }

    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        // A duplicate id overwrites here; Minecraft rejects it.
        registry.values.put(id, value);
        System.out.println("Registered " + id);
        return value;
    }

    public T getValue(Identifier id) { return values.get(id); }
}
