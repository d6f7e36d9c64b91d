/*
 * Runs the mod once against the stubbed game: it loads the config, dresses a player from the
 * arguments, posts the player's death, and takes the level's first entity as the mob left behind.
 * That mob is printed, saved to a tag and reloaded into a new entity of its type, and calling die
 * on that copy shows what the level gains.
 */
import com.mojang.authlib.GameProfile;
import fr.zalralia.iwtti.Iwtti;
import fr.zalralia.iwtti.events.Events;
import java.io.PrintStream;
import java.util.UUID;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.*;

/** The game's and the loader's part: loads the mod, kills a player, then its mob. */
public class IwttiExample {
    public static void main(String[] args) {
        PrintStream out = System.out;
        if (args.length < 2) {
            out.println("usage: <player name> <damage type id> [item id or id=damage ...]");
            return;
        }
        // Must come first, because the constructor fills Iwtti.CONFIG, which the handlers read.
        new Iwtti();
        NeoForge.EVENT_BUS.register(Events.class);
        // Collapses the pretty-printed JSON onto one line.
        out.println("1. config: " + Iwtti.GSON.toJson(Iwtti.CONFIG).replaceAll("\\s+", " "));

        ServerLevel level = new ServerLevel();
        Player player = new Player(level, new GameProfile(UUID.randomUUID(), args[0]));
        player.setPos(12.5, 64, -3.5);
        player.experienceLevel = 7;
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.IRON_HELMET));
        player.setItemSlot(EquipmentSlot.FEET, new ItemStack(Items.IRON_BOOTS));
        // Extra arguments fill main slots from 0. For example, iron_sword=9 puts an iron sword
        // with damage 9 in slot 0. An unknown id gives air, a non-numeric damage throws, and more
        // than 36 extras overflow the list.
        for (int i = 2; i < args.length; i++) {
            String[] item = args[i].split("=");
            ItemStack stack = new ItemStack(Items.REGISTRY.getOrDefault(ResourceLocation.tryParse(item[0]), Items.AIR));
            stack.setDamageValue(item.length > 1 ? Integer.parseInt(item[1]) : 0);
            player.getInventory().items.set(i - 2, stack);
        }
        out.println("2. " + args[0] + " at " + player.position() + ", XP level 7, iron helmet and boots");

        // The damage type id reaches the handlers only as the holder's registered name.
        boolean cancelled = NeoForge.EVENT_BUS.post(new LivingDeathEvent(player, new DamageSource(new Holder<>(args[1])))).isCanceled();
        // Index 0 holds the mob only because the level was empty before the death.
        LivingEntity mob = (LivingEntity) level.entities.get(0);
        CompoundTag tag = new CompoundTag();
        // Saving exposes the stored XP level, which getInt reads as 0 when absent.
        mob.addAdditionalSaveData(tag);
        out.println("3. death cancelled: " + cancelled + "; " + mob.getType() + " named " + mob.getCustomName() + " (shown: " + mob.isCustomNameVisible() + ") at " + mob.position());
        for (EquipmentSlot slot : EquipmentSlot.values()) out.println("   " + slot + ": " + mob.getItemBySlot(slot));
        out.println("   carries " + mob.iwtti$getItems().stream().filter(s -> !s.isEmpty()).toList() + ", XP level " + tag.getInt("IKYIIXpLevel"));
        out.println("4. drops cancelled: player " + NeoForge.EVENT_BUS.post(new LivingDropsEvent(player)).isCanceled() + ", mob " + NeoForge.EVENT_BUS.post(new LivingDropsEvent(mob)).isCanceled());

        out.println("5. saved: " + tag);
        LivingEntity loaded = (LivingEntity) mob.getType().create(level);
        loaded.readAdditionalSaveData(tag);
        // Cleared so that the loop lists only what this die call adds.
        level.entities.clear();
        loaded.die(null);
        for (Entity added : level.entities)
            out.println("   added: " + (added instanceof ExperienceOrb orb ? "XP orb of " + orb.getValue() : ((ItemEntity) added).getItem()));
        out.println("   carried afterwards: " + loaded.iwtti$getItems());
    }
}
