/*
 * Pushes the server's Alembic entity stats to clients whenever datapacks are synced. It sends to
 * the joining player when the event names one, and otherwise to every connected player, as after a
 * reload.
 */
package com.cytevia.alembicjadeaddon;

import com.cytevia.alembicjadeaddon.network.Networking;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.OnDatapackSyncEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "alembicjadeaddon")
public class EventHandler {

    @SubscribeEvent
    public static void onDatapackSync(OnDatapackSyncEvent event) {
        ServerPlayer player = event.getPlayer();
        if (player != null) {
            Networking.syncTo(player);
        } else {
            Networking.syncToAll();
        }
    }
}
