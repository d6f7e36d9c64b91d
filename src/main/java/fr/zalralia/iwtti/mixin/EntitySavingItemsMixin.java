/*
 * Adds to every living entity a list of item stacks and a stored level number, both set through
 * the LivingItemSaver methods. Both are written to and read from the entity's save data so they
 * survive reloads. When the entity's death loot is dropped, the stacks are spawned as items and
 * the number is awarded as experience orbs.
 */
package fr.zalralia.iwtti.mixin;

import fr.zalralia.iwtti.utils.LivingItemSaver;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public abstract class EntitySavingItemsMixin extends Entity implements LivingItemSaver {
    /**
     * Kept per entity and empty for any mob not made by ZombieCreator, so those mobs drop nothing
     * extra.
     */
    @Unique

    NonNullList<ItemStack> iwtti$items = NonNullList.create();
    @Unique
    int iwtti$xpLevel = 0;

    protected EntitySavingItemsMixin(EntityType<? extends LivingEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    public void saveItems(CompoundTag compound, CallbackInfo ci) {
        ListTag listtag = new ListTag();

        for(ItemStack itemstack : this.iwtti$items) {
            // Empty stacks are skipped, so slot positions are not kept and only the stacks
            // themselves round-trip.
            if (!itemstack.isEmpty()) {
                listtag.add(itemstack.save(this.registryAccess()));
            }
        }

        compound.put("IKYIItems", listtag);
        compound.putInt("IKYIIXpLevel", this.iwtti$xpLevel);
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    public void loadItems(CompoundTag compound, CallbackInfo ci) {
        // In NBT, 9 is the list type and 10 the compound type, so only a list of compounds is
        // read.
        if (compound.contains("IKYIItems", 9)) {
            ListTag listtag = compound.getList("IKYIItems", 10);

            for(int i = 0; i < listtag.size(); ++i) {
                CompoundTag compoundtag = listtag.getCompound(i);
                // Loaded stacks are appended to the current list rather than replacing it.
                this.iwtti$items.add(ItemStack.parseOptional(this.registryAccess(), compoundtag));
            }
        }

        if (compound.contains("IKYIIXpLevel")) {
            this.iwtti$xpLevel = compound.getInt("IKYIIXpLevel");
        }
    }

    @Inject(method = "dropCustomDeathLoot", at = @At("TAIL"))
    protected void dropCustomItems(ServerLevel level, DamageSource damageSource, boolean recentlyHit, CallbackInfo ci) {

        if (level().isClientSide) return;

        if (!iwtti$items.isEmpty()) {

            for (ItemStack itemStack : iwtti$items) {
                if (!itemStack.isEmpty()) {
                    spawnAtLocation(itemStack);
                }
            }
            // Clearing after dropping means a later call finds an empty list and cannot drop the
            // stacks twice.
            iwtti$items.clear();
        }

        ExperienceOrb.award((ServerLevel) this.level(), this.position(), this.iwtti$xpLevel);
    }
    
    @Override
    public void iwtti$saveXp(int xp) {
        this.iwtti$xpLevel = xp;
    }

    @Override
    public void iwtti$saveItems(NonNullList<ItemStack> itemStacks) {
        // Stores the caller's list itself, with no copy.
        this.iwtti$items = itemStacks;
    }

    @Override
    public NonNullList<ItemStack> iwtti$getItems() {
        return this.iwtti$items;
    }
}
