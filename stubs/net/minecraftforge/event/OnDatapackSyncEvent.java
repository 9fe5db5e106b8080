// Stand-in for Forge's OnDatapackSyncEvent.
package net.minecraftforge.event;

import net.minecraft.server.level.ServerPlayer;

public record OnDatapackSyncEvent(ServerPlayer getPlayer) {
}
