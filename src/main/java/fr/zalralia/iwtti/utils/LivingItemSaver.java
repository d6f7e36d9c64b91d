package fr.zalralia.iwtti.utils;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public interface LivingItemSaver {
    // Implemented on LivingEntity through a mixin; the defaults only satisfy the compiler.
    default void iwtti$saveItems(NonNullList<ItemStack> itemStacks) {}

    default void iwtti$saveXp(int xp) {}

    /**
     * Returns null unless a class overrides it. The LivingEntity mixin returns its stored list
     * instead.
     */
    default NonNullList<ItemStack> iwtti$getItems() {
        return null;
    }
}
