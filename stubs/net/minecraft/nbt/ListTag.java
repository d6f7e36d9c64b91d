// Stand-in for the game's NBT list.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<CompoundTag> {
    public CompoundTag getCompound(int i) { return get(i); }
}
