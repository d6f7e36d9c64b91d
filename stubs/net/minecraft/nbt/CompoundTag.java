// Stand-in for the game's NBT compound.
package net.minecraft.nbt;

import java.util.LinkedHashMap;

public class CompoundTag extends LinkedHashMap<String, Object> {
    public void putInt(String key, int value) { put(key, value); }
    public int getInt(String key) { return get(key) instanceof Integer value ? value : 0; }
    public String getString(String key) { return get(key) instanceof String value ? value : ""; }
    public ListTag getList(String key, int elementType) { return get(key) instanceof ListTag list ? list : new ListTag(); }
    public boolean contains(String key) { return containsKey(key); }
    /**
     * Missing keys match type 8 here, whereas in the game they match none.
     */
    public boolean contains(String key, int type) { return type == (get(key) instanceof Integer ? 3 : get(key) instanceof ListTag ? 9 : 8); }
}
