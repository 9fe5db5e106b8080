/*
 * Owns the addon's network channel and sends a SyncEntityStatsPacket built from the server's
 * current stats. init must register the packet under id 0 before syncTo or syncToAll is called,
 * and each send builds a fresh packet.
 */
package com.cytevia.alembicjadeaddon.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class Networking {

    private static final String PROTOCOL = "1";

    /**
     * Client and server both accept only the exact string "1", so a side with a different protocol
     * string cannot use this channel.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("alembicjadeaddon", "main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals
    );

    private Networking() {}

    public static void init() {
        CHANNEL.messageBuilder(SyncEntityStatsPacket.class, 0)
                .encoder(SyncEntityStatsPacket::encode)
                .decoder(SyncEntityStatsPacket::decode)
                .consumerMainThread(SyncEntityStatsPacket::handle)
                .add();
    }

    public static void syncTo(ServerPlayer player) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                SyncEntityStatsPacket.fromCurrent());
    }

    public static void syncToAll() {
        CHANNEL.send(PacketDistributor.ALL.noArg(),
                SyncEntityStatsPacket.fromCurrent());
    }
}
