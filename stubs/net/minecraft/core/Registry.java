// Stand-in for the game's registry.
package net.minecraft.core;

import java.util.HashMap;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> extends HashMap<ResourceLocation, T> {
    /**
     * Duplicates overwrite here, whereas the game's registry throws.
     */
    public <V extends T> V register(String id, V value) {
        put(ResourceLocation.tryParse(id), value);
        return value;
    }
}
