// Stand-in for the game's item.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;

public record Item(String id, TagKey<Item> tag) {
    public String toString() { return id; }
}
