/*
 * Gathers a dead player's weapon, armor, name, inventory and level, then creates a living entity
 * of the chosen type that wears and holds them. fromPlayer fills most fields from the player, and
 * setCustomEntityType may swap the type based on the damage source. build applies everything to a
 * new entity, so it must come last because it reads the fields as they stand then. Config flags
 * decide the head, the name, the off-hand copy and the custom type.
 */
package fr.zalralia.iwtti.utils;

import fr.zalralia.iwtti.Iwtti;

import java.util.HashMap;
import java.util.Optional;

import net.minecraft.core.NonNullList;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ResolvableProfile;
import net.minecraft.world.level.Level;

public class ZombieCreator {
    // The armor slots to iterate over
    public static EquipmentSlot[] ARMOR_SLOTS = new EquipmentSlot[]{EquipmentSlot.HEAD,
            EquipmentSlot.CHEST, EquipmentSlot.LEGS,
            EquipmentSlot.FEET};


    // The weapon for the zombie
    public ItemStack weapon = ItemStack.EMPTY;
    // The list of items contained in the player inventory
    public NonNullList<ItemStack> stacks = NonNullList.create();
    // The armor of the zombie
    public HashMap<EquipmentSlot, ItemStack> armor = new HashMap<>();
    // The name of the zombie
    public Component name;
    // The experience level dropped by the zombie
    public int xpLevel = 0;
    // The type of the zombie (Zombie, Drowned, ...)
    public EntityType<? extends LivingEntity> zombieType;

    public ZombieCreator() {
        // Zombie is the fallback when no custom type is set or the registry lookup is absent.
        this.zombieType = EntityType.ZOMBIE;
    }

    public ZombieCreator setName(Component name) {
        this.name = name;
        return this;
    }

    public ZombieCreator setWeapon(ItemStack stack) {
        this.weapon = stack;
        return this;
    }

    public ZombieCreator setStacks(NonNullList<ItemStack> stacks) {
        this.stacks = stacks;
        return this;
    }

    public ZombieCreator setArmor( Player player ) {

        for (EquipmentSlot slot : ARMOR_SLOTS) {
            ItemStack stack = player.getItemBySlot(slot);

            // With setPlayerHead on, the head slot always gets a new player head bearing the
            // player's profile, whatever the player wore there.
            if (slot == EquipmentSlot.HEAD && Iwtti.CONFIG.setPlayerHead)
            {
                // wear resolvable player head.
                ItemStack head = new ItemStack(Items.PLAYER_HEAD);
                head.set(DataComponents.PROFILE, new ResolvableProfile(player.getGameProfile()));

                this.armor.put(slot, head);
                this.stacks.add(head);
            }
            else if (!stack.isEmpty()) {
                // Empty slots are left out of the map, so build never writes to those slots.
                this.armor.put(slot, stack);
            }
        }

        return this;
    }

    public ZombieCreator setXpLevel(int xpLevel) {
        this.xpLevel = xpLevel;
        return this;
    }

    public ZombieCreator setEntityType(ResourceLocation location, RegistryAccess registryAccess) {
        Optional<Registry<EntityType<?>>> registry = registryAccess.registry(Registries.ENTITY_TYPE);
        // If the registry is not present, the current type stays unchanged.
        registry.ifPresent(entityTypes -> {
            this.zombieType = (EntityType<? extends LivingEntity>) entityTypes.get(location);
        });
        return this;
    }

    public ZombieCreator setCustomEntityType(Level level, DamageSource source) {
        if (Iwtti.CONFIG.useCustomEntityType)
        {
            // Under the default pairs, a death from minecraft:drown maps to minecraft:drowned, and
            // an unmatched source gives minecraft:zombie.
            ResourceLocation location = Utils.getEntityType(source);
            return setEntityType(location, level.registryAccess());
        }
        else
            return this;
    }

    public static ZombieCreator fromPlayer(Player player) {
        // The weapon is the least-damaged sword or axe in the inventory: a sword at damage 10 and
        // an axe at 3 gives the axe, and with neither it is empty.
        ZombieCreator creator =  new ZombieCreator()
                .setArmor(player)
                .setStacks(player.getInventory().items)
                .setXpLevel(player.experienceLevel)
                .setWeapon(Utils.getBestItemStack(player.getInventory().items));

        if (Iwtti.CONFIG.setUserName)
            creator.setName(player.getName());

        return creator;
    }

    public LivingEntity build(Level level) {
        LivingEntity zombie = this.zombieType.create(level);

        zombie.setCustomNameVisible(true);
        zombie.setCustomName(this.name);
        zombie.iwtti$saveXp(this.xpLevel);
        zombie.setItemSlot(EquipmentSlot.MAINHAND, this.weapon);

        if (Iwtti.CONFIG.weaponInOffHand) {
            // A copy, so the two hands never share one mutable stack.
            zombie.setItemSlot(EquipmentSlot.OFFHAND, weapon.copy());
        }
        else {
            zombie.setItemSlot(EquipmentSlot.OFFHAND, ItemStack.EMPTY);
        }


        // Armor is applied after the hands, with one setItemSlot call per stored slot.
        this.armor.forEach(zombie::setItemSlot);
        // The stacks go to the mixin's list, which drops them when the entity's death loot is
        // dropped.
        zombie.iwtti$saveItems(this.stacks);

        return zombie;
    }
}
