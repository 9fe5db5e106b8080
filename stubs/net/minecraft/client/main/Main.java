// Stand-in for the game, with Forge, Alembic and Jade.
package net.minecraft.client.main;

import com.cytevia.alembicjadeaddon.*;

import foundry.alembic.Alembic;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.*;
import net.minecraftforge.event.OnDatapackSyncEvent;
import net.minecraftforge.fml.ModLoader;

import snownee.jade.api.config.IPluginConfig;

public final class Main {
    private Main() {}

    /**
     * Prints the tooltip for the given data file and entity type, where Minecraft's Main starts
     * the game.
     */
    public static void main(String[] args) throws Exception {
        System.out.print(tooltip(args[0], args[1]));
    }

    public static String tooltip(String data, String entityType) throws Exception {
        ModLoader.load(Alembicjadeaddon.class);
        Alembic.load(Path.of(data));
        Minecraft.m_91087_().connection = new ClientPacketListener(new RegistryAccess());
        ModLoader.post(new OnDatapackSyncEvent(new ServerPlayer()));

        Entity entity = new LivingEntity(new EntityType<>(new ResourceLocation(entityType)));
        StringBuilder lines = new StringBuilder();
        new AlembicJadePlugin().registerClient((provider, entityClass) -> {
            if (entityClass.isInstance(entity)) {
                provider.appendTooltip(line -> lines.append(String.format("#%06X %s\n", line.getStyle().color(), line.getString())),
                        () -> entity, new IPluginConfig() {});
            }
        });
        return lines.toString();
    }
}
