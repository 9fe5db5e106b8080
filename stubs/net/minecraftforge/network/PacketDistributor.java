// Stand-in for Forge's PacketDistributor, with one client.
package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>();

    /**
     * The player is ignored; Forge sends only to that player.
     */
    public PacketTarget with(Supplier<T> input) {
        return noArg();
    }

    public PacketTarget noArg() {
        return new PacketTarget();
    }

    public static class PacketTarget {}
}
