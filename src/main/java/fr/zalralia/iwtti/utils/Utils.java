package fr.zalralia.iwtti.utils;

import fr.zalralia.iwtti.Iwtti;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;

public class Utils {
    // Get the least damaged sword or axe contained in the list "stacks"
    public static ItemStack getBestItemStack(NonNullList<ItemStack> stacks) {
        ItemStack best = ItemStack.EMPTY;

        // Swords and axes compete on damage value alone: the lower value wins, and ties keep the
        // earlier stack. Example: a sword at 10 and an axe at 3 gives the axe. Returns the list's
        // own stack, or EMPTY when nothing matches.
        for (ItemStack stack : stacks) {
            if (stack.is(ItemTags.SWORDS)) {
                if (best.isEmpty() || stack.getDamageValue() < best.getDamageValue()) {
                    best = stack;
                }
            }

            else if (stack.is(ItemTags.AXES)) {
                if (best.isEmpty() || stack.getDamageValue() < best.getDamageValue()) {
                    best = stack;
                }
            }
        }

        return best;
    }


    // Get the entity type of the Zombie depending on the damage source and the config
    // By default its a Zombie
    public static ResourceLocation getEntityType(DamageSource source) {
        String type = "minecraft:zombie";

        // Exact match on the registered name, and the first matching pair wins; otherwise the
        // result is a zombie. tryParse gives null for a malformed id.
        for (String[] possibleTypes : Iwtti.CONFIG.customEntityTypes) {
            if (source.typeHolder().getRegisteredName().equals(possibleTypes[0])) {
                type = possibleTypes[1];
                break;
            }
        }

        return ResourceLocation.tryParse(type);
    }
}
