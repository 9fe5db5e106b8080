// Stand-in for Minecraft's ClientPacketListener.
package net.minecraft.client.multiplayer;

import net.minecraft.core.RegistryAccess;

public record ClientPacketListener(RegistryAccess m_105152_) {
}
