// Stand-in for the game's tag key.
package net.minecraft.tags;

public final class TagKey<T> {}
