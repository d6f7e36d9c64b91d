// Stand-in for the game's player.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final GameProfile profile;
    private final Inventory inventory = new Inventory();
    public int experienceLevel;

    /**
     * Holds only the 36 main slots, whereas the game's inventory adds armor and offhand.
     */
    public static class Inventory {
        public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
    }

    public Player(Level level, GameProfile profile) {
        super(null, level);
        this.profile = profile;
    }

    public GameProfile getGameProfile() { return profile; }
    public Component getName() { return Component.literal(profile.getName()); }
    public Inventory getInventory() { return inventory; }
}
