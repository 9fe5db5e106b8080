// Stand-in for Minecraft's ClientLevel.
package net.minecraft.client.multiplayer;

import net.minecraft.core.RegistryAccess;

public record ClientLevel(RegistryAccess m_9598_) {
}
