// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

public interface Entity {
    EntityType<?> m_6095_();
}
