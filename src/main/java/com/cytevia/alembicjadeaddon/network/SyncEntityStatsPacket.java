package com.cytevia.alembicjadeaddon.network;

import com.google.gson.JsonElement;
import com.cytevia.alembicjadeaddon.Alembicjadeaddon;
import com.cytevia.alembicjadeaddon.mixin.EntityStatsManagerAccessor;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import foundry.alembic.ForgeEvents;
import foundry.alembic.stats.entity.AlembicEntityStats;
import foundry.alembic.util.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds each entity type's stats as a JSON string, keyed by the type.
 */
public record SyncEntityStatsPacket(Map<EntityType<?>, String> encoded) {

    public static SyncEntityStatsPacket fromCurrent() {
        Map<EntityType<?>, AlembicEntityStats> stats =
                EntityStatsManagerAccessor.alembicjadeaddon$getStats();
        Map<EntityType<?>, String> out = new HashMap<>(stats.size());
        Codec<AlembicEntityStats> codec = AlembicEntityStats.codec(ForgeEvents.getCurrentContext());

        for (Map.Entry<EntityType<?>, AlembicEntityStats> entry : stats.entrySet()) {
            // On a failed encode, the error is logged and then thrown, so no packet is built at
            // all.
            JsonElement json = codec.encodeStart(JsonOps.INSTANCE, entry.getValue())
                    .getOrThrow(false, err -> Alembicjadeaddon.LOGGER.error(
                            "Failed to encode entity stats: {}", err));
            out.put(entry.getKey(), Utils.GSON.toJson(json));
        }
        return new SyncEntityStatsPacket(out);
    }

    public void encode(FriendlyByteBuf buf) {
        // Keys go out as entity registry names and values as strings. decode must read them in
        // this same order.
        buf.m_236831_(
                encoded,
                (b, key) -> b.m_130085_(ForgeRegistries.ENTITY_TYPES.getKey(key)),
                FriendlyByteBuf::m_130070_
        );
    }

    public static SyncEntityStatsPacket decode(FriendlyByteBuf buf) {
        // A name unknown to this client resolves through the registry lookup. ClientHandler skips
        // any null key.
        Map<EntityType<?>, String> map = buf.m_236847_(
                b -> ForgeRegistries.ENTITY_TYPES.getValue(b.m_130281_()),
                FriendlyByteBuf::m_130277_
        );
        return new SyncEntityStatsPacket(map);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // DistExecutor means ClientHandler is only touched on the client, so it never loads on a
        // dedicated server.
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(
                Dist.CLIENT, () -> () -> ClientHandler.apply(this)
        ));
        ctx.get().setPacketHandled(true);
    }
}
