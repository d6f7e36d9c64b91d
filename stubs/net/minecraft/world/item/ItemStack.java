// Stand-in for the game's item stack, of one item, with one component.
package net.minecraft.world.item;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR);
    private final Item item;
    private int damage;
    private Object profile;
    public ItemStack(Item item) { this.item = item; }
    public boolean isEmpty() { return item == Items.AIR; }
    public boolean is(TagKey<Item> tag) { return tag.equals(item.tag()); }
    public int getDamageValue() { return damage; }
    public void setDamageValue(int damage) { this.damage = damage; }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(item);
        copy.damage = damage;
        copy.profile = profile;
        return copy;
    }

    /**
     * Ignores type, so every component shares one field.
     */
    public <T> void set(DataComponentType<T> type, T value) { profile = value; }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) { return (T) profile; }

    /**
     * Saves only id and damage, with no count, whereas the game's save throws on empty stacks.
     */
    public CompoundTag save(RegistryAccess registries) {
        CompoundTag tag = new CompoundTag();
        tag.put("id", item.id());
        tag.putInt("damage", damage);
        return tag;
    }

    public static ItemStack parseOptional(RegistryAccess registries, CompoundTag tag) {
        Item item = Items.REGISTRY.get(ResourceLocation.tryParse(tag.getString("id")));
        if (item == null) return EMPTY;
        ItemStack stack = new ItemStack(item);
        stack.setDamageValue(tag.getInt("damage"));
        return stack;
    }

    public String toString() { return item + (damage > 0 ? " damage " + damage : ""); }
}
