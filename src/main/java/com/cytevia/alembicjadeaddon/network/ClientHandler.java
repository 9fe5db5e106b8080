/*
 * Rebuilds the client's Alembic entity stats map from a sync packet. Each entry's JSON is decoded
 * with Alembic's stats codec against the current registries.
 */
package com.cytevia.alembicjadeaddon.network;

import com.google.gson.JsonElement;
import com.cytevia.alembicjadeaddon.mixin.EntityStatsManagerAccessor;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import foundry.alembic.ForgeEvents;
import foundry.alembic.stats.entity.AlembicEntityStats;
import foundry.alembic.util.Utils;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.RegistryOps;
import net.minecraft.world.entity.EntityType;

public final class ClientHandler {

    private ClientHandler() {}

    public static void apply(SyncEntityStatsPacket packet) {
        // An integrated server's map is this one
        if (Minecraft.m_91087_().m_91091_()) return;
        Map<EntityType<?>, AlembicEntityStats> stats =
                EntityStatsManagerAccessor.alembicjadeaddon$getStats();
        // The map is emptied before the registry check, so with no registry access the client is
        // left with no stats rather than old ones.
        stats.clear();

        RegistryAccess registryAccess = currentRegistryAccess();
        if (registryAccess == null) return;

        RegistryOps<JsonElement> ops = RegistryOps.m_255058_(JsonOps.INSTANCE, registryAccess);
        Codec<AlembicEntityStats> codec = AlembicEntityStats.codec(ForgeEvents.getCurrentContext());

        for (var entry : packet.encoded().entrySet()) {
            if (entry.getKey() == null) continue;
            JsonElement json = Utils.GSON.fromJson(entry.getValue(), JsonElement.class);
            // An entry that fails to parse is dropped quietly, which only removes that entity
            // type's tooltips.
            codec.parse(ops, json)
                    .result()
                    .ifPresent(value -> stats.put(entry.getKey(), value));
        }
    }

    private static RegistryAccess currentRegistryAccess() {
        Minecraft mc = Minecraft.m_91087_();
        // Prefers the level's registries, falls back to the connection's, and returns null when
        // neither exists.
        if (mc.f_91073_ != null) {
            return mc.f_91073_.m_9598_();
        }
        var conn = mc.m_91403_();
        return conn != null ? conn.m_105152_() : null;
    }
}
