// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

public record LivingEntity(EntityType<?> m_6095_) implements Entity {
}
