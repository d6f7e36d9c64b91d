// Stand-in for the game's item tags.
package net.minecraft.tags;

import net.minecraft.world.item.Item;

public class ItemTags {
    public static final TagKey<Item> SWORDS = new TagKey<>(), AXES = new TagKey<>();
}
