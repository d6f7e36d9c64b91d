/*
 * Checks the death handling against the stubbed game. Before each test the config file is deleted
 * and rebuilt as defaults, and the player stands at (1, 2, 3) with XP level 5, an iron helmet, and
 * a sword, axe and bread in main slots 0, 4 and 9. Each test posts the player's death and inspects
 * the mob it leaves, and changes to Iwtti.CONFIG last only until the next test rebuilds it.
 */
package fr.zalralia.iwtti;

import static net.minecraft.world.entity.EquipmentSlot.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import fr.zalralia.iwtti.config.ServerConfig;
import fr.zalralia.iwtti.events.Events;
import java.nio.file.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.*;
import org.junit.jupiter.api.*;

class IwttiTest {
    /**
     * Relative to the working directory, matching the config folder of the FMLPaths stub.
     */
    static final Path FILE = Path.of("config/iwtti-config.json");
    /**
     * JUnit builds a new instance for each test, so each test gets its own level, player and
     * stacks.
     */
    final ServerLevel level = new ServerLevel();
    final Player player = new Player(level, new GameProfile(UUID.randomUUID(), "Steve"));
    final ItemStack helmet = new ItemStack(Items.IRON_HELMET), sword = stack(Items.IRON_SWORD, 9), axe = stack(Items.IRON_AXE, 3), bread = stack(Items.BREAD, 0);

    static ItemStack stack(Item item, int damage) {
        ItemStack stack = new ItemStack(item);
        stack.setDamageValue(damage);
        return stack;
    }

    static CompoundTag save(LivingEntity mob) {
        CompoundTag tag = new CompoundTag();
        mob.addAdditionalSaveData(tag);
        return tag;
    }

    static { NeoForge.EVENT_BUS.register(Events.class); }

    @BeforeEach
    void start() throws Exception {
        Files.deleteIfExists(FILE);
        new Iwtti();
        player.setPos(1, 2, 3);
        player.experienceLevel = 5;
        player.setItemSlot(HEAD, helmet);
        player.getInventory().items.set(0, sword);
        player.getInventory().items.set(4, axe);
        player.getInventory().items.set(9, bread);
    }

    /**
     * Relies on a handler cancelling the player's death, and on the level being empty, so that the
     * mob is entity 0.
     */
    LivingEntity die(String damageType) {
        assertTrue(NeoForge.EVENT_BUS.post(new LivingDeathEvent(player, new DamageSource(new Holder<>(damageType)))).isCanceled());
        return (LivingEntity) level.entities.get(0);
    }

    @Test
    void configIsWrittenCompletedAndRepaired() throws Exception {
        // Covers three cases in turn: a missing file gets the defaults, a file with one key keeps
        // that value and gains the other defaults, and malformed JSON is overwritten with the
        // defaults.
        String defaults = Iwtti.GSON.toJson(new ServerConfig());
        assertEquals(defaults, Files.readString(FILE));
        Files.writeString(FILE, "{\"setUserName\": false}");
        new Iwtti();
        assertEquals(defaults.replace("\"setUserName\": true", "\"setUserName\": false"), Files.readString(FILE));
        Files.writeString(FILE, "{bad");
        new Iwtti();
        assertEquals(defaults, Files.readString(FILE));
    }

    @Test
    void playerDeathLeavesTheMob() {
        // With minecraft:drown in customEntityTypes[1][0], this death gives a drowned, where the
        // lava deaths give a zombie.
        Iwtti.CONFIG.customEntityTypes[1][0] = "minecraft:drown";
        // Adds an extra sword with damage 3. The axe still takes the main hand, and the off hand
        // gets a different stack.
        player.getInventory().items.set(5, stack(Items.IRON_SWORD, 3));
        LivingEntity mob = die("minecraft:drown");
        assertEquals("minecraft:drowned", mob.getType().toString());
        assertEquals(player.position(), mob.position());
        assertEquals("Steve", mob.getCustomName().getString());
        assertTrue(mob.isCustomNameVisible());
        assertEquals(player.getGameProfile(), mob.getItemBySlot(HEAD).get(DataComponents.PROFILE).gameProfile());
        assertSame(axe, mob.getItemBySlot(MAINHAND));
        assertNotSame(axe, mob.getItemBySlot(OFFHAND));
        assertTrue(player.getInventory().items.stream().allMatch(ItemStack::isEmpty));
        assertEquals(5, save(mob).getInt("IKYIIXpLevel"));
    }

    @Test
    void switchesOffAndNoWeapon() {
        Iwtti.CONFIG.useCustomEntityType = Iwtti.CONFIG.setPlayerHead = Iwtti.CONFIG.setUserName = Iwtti.CONFIG.weaponInOffHand = false;
        player.getInventory().items.clear();
        LivingEntity mob = die("minecraft:drown");
        assertEquals("minecraft:zombie", mob.getType().toString());
        assertSame(helmet, mob.getItemBySlot(HEAD));
        assertNull(mob.getCustomName());
        assertSame(ItemStack.EMPTY, mob.getItemBySlot(MAINHAND));
        assertSame(ItemStack.EMPTY, mob.getItemBySlot(OFFHAND));
    }

    @Test
    void zombieKeepsItemsAndXpAcrossSaveAndLoad() {
        LivingEntity mob = die("minecraft:lava");
        assertEquals("minecraft:zombie", mob.getType().toString());
        CompoundTag tag = save(mob);
        // Type 10 is the NBT compound id, and the three stored stacks match the three the player
        // carried.
        assertEquals(3, tag.getList("IKYIItems", 10).size());
        LivingEntity loaded = EntityType.ZOMBIE.create(level);
        loaded.readAdditionalSaveData(tag);
        // Saving the loaded zombie must give the same tag, so the items and XP level survive the
        // round trip.
        assertEquals(tag.toString(), save(loaded).toString());
    }

    @Test
    void mobAloneDropsItemsOnceAndXp() {
        LivingEntity mob = die("minecraft:lava");
        assertTrue(NeoForge.EVENT_BUS.post(new LivingDropsEvent(player)).isCanceled());
        assertFalse(NeoForge.EVENT_BUS.post(new LivingDropsEvent(mob)).isCanceled());
        level.entities.clear();
        mob.die(null);
        // ItemStack has no equals, so this checks for the very same stack objects, in slot order
        // 0, 4, 9.
        assertEquals(List.of(sword, axe, bread), level.entities.stream().limit(3).map(e -> ((ItemEntity) e).getItem()).toList());
        // The orb after the items is worth the player's XP level of 5.
        assertEquals(5, ((ExperienceOrb) level.entities.get(3)).getValue());
        level.entities.clear();
        // A second death drops only the XP orb, and the items are not dropped again.
        mob.die(null);
        assertEquals(5, ((ExperienceOrb) level.entities.get(0)).getValue());
        assertEquals(1, level.entities.size());
    }
}
