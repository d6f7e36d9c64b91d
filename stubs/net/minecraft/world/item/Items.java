// Stand-in for a few of the game's items.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;

public class Items {
    public static final Registry<Item> REGISTRY = new Registry<>();
    public static final Item AIR = item("air", null), PLAYER_HEAD = item("player_head", null), BREAD = item("bread", null),
            DIAMOND_SWORD = item("diamond_sword", ItemTags.SWORDS), IRON_SWORD = item("iron_sword", ItemTags.SWORDS),
            IRON_AXE = item("iron_axe", ItemTags.AXES),
            IRON_HELMET = item("iron_helmet", null), IRON_BOOTS = item("iron_boots", null);

    /**
     * Gives one tag per item here, whereas game items can carry many.
     */
    private static Item item(String path, TagKey<Item> tag) { return REGISTRY.register(path, new Item("minecraft:" + path, tag)); }
}
