/*
 * Replaces a player's death with a spawned mob carrying the player's inventory, and possibly their
 * name, head and level. On death the stacks go to a ZombieCreator, the mob is placed at the death
 * spot and the death event is cancelled. A second hook cancels the player's drop event so nothing
 * also falls on the ground.
 */
package fr.zalralia.iwtti.events;

import fr.zalralia.iwtti.Iwtti;
import fr.zalralia.iwtti.utils.ZombieCreator;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;

@EventBusSubscriber(modid = "iwtti")
public class Events {

    @SubscribeEvent
    public static void playerDeath(LivingDeathEvent event) {

        if (event.getEntity() instanceof Player player) {
            // Logs the registered damage type name, which is the key the config pairs match
            // against.
            Iwtti.LOGGER.info("{} ", event.getSource().typeHolder().getRegisteredName());
            // The zombie takes the stacks into its own list, and the player's is emptied once the
            // zombie is built, so the items exist only on the zombie.
            NonNullList<ItemStack> drops = NonNullList.create();
            drops.addAll(player.getInventory().items);

            // setStacks(drops) replaces the inventory list that fromPlayer set, so the mob keeps
            // the separate list that survives the clear.
            ZombieCreator creator = ZombieCreator.fromPlayer(player)
                                    .setStacks(drops)
                    .setCustomEntityType(player.level(), event.getSource());

            LivingEntity livingEntity = creator.build(player.level());
            player.getInventory().items.clear();

            livingEntity.setPos(player.getX(), player.getY(), player.getZ());
            player.level().addFreshEntity(livingEntity);

            event.setCanceled(true);
        }

    }

    @SubscribeEvent
    public static void onPlayerDrops(LivingDropsEvent event) // Avoid double inventory drop
    {
        if (event.getEntity() instanceof Player)
        {
            event.setCanceled(true);
        }
    }

}
