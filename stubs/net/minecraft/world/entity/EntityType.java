// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;

/**
 * Equal by id here; Minecraft's entity types are single registered instances.
 */
public record EntityType<T extends Entity>(ResourceLocation id) {
}
