/*
 * Drives the addon end to end through Main.tooltip, which loads the mod and the sample data, posts
 * a datapack sync and prints each tooltip line as a hex colour and its text. The config file is
 * written before each run because the mod's constructor has it parsed when the config is
 * registered. The last test checks the client stats map after further syncs.
 */
package com.cytevia.alembicjadeaddon;

import foundry.alembic.stats.entity.EntityStatsManager;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.OnDatapackSyncEvent;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class AlembicJadeAddonTest {

    /**
     * Puts the given keys under the [display] table and renders the blaze; an empty string keeps
     * every setting at its default.
     */
    private static String tooltip(String config) throws Exception {
        Files.createDirectories(Path.of("config"));
        Files.writeString(Path.of("config/alembicjadeaddon-common.toml"), "[display]\n" + config);
        return Main.tooltip("../sample/alembic.json", "minecraft:blaze");
    }

    @Test
    void tooltipsShowDamageTypesThenResistancesByTier() throws Exception {
        // Header lines show bare translation keys because the stub Component reads as its key.
        assertEquals("""
                #FFA500 alembic.jade.damage_types
                #FF5500   • alembic:fire_damage: 60%
                #AA00FF   • alembic:arcane_damage: 25%
                #AAAAAA   • alembic:physical_damage: 15%
                #00AAAA alembic.jade.resistances
                #FF0000   ▼ alembic:ice_damage
                #AAAAAA   ▲ alembic:arcane_damage
                #FFFF00   ▲ alembic:physical_damage
                #00FF00   ▲ alembic:fire_damage
                """, tooltip(""));
        assertEquals("", Main.tooltip("../sample/alembic.json", "minecraft:zombie"));
    }

    @Test
    void configFileFiltersLimitsAndNumbersTheTooltips() throws Exception {
        assertEquals("""
                #FFA500 alembic.jade.damage_types
                #FF5500   • alembic:fire_damage: 60%
                #FFFFFF   • alembic:true_damage: 50%
                #AAAAAA   • alembic:physical_damage: 15%
                #00AAAA alembic.jade.resistances
                #FF0000   ▼ alembic:ice_damage: 20%
                #FFFF00   ▲ alembic:physical_damage: 80%
                """,
                tooltip("maxDamageTypesDisplayed = 9\nmaxResistancesDisplayed = 3\nshowTrueDamage = true\n"
                        + "showResistanceNumbers = true\nblacklistedDamageTypes = [\"alembic:arcane_damage\"]"));
        // A count of 50 and a list holding a number are both expected to fall back to defaults,
        // since the stub spec refuses a whole list when any element fails its check.
        assertEquals(tooltip(""), tooltip("maxDamageTypesDisplayed = 50\nblacklistedDamageTypes = [1, \"alembic:fire_damage\"]"));
    }

    @Test
    void syncSendsCopiesOfTheStatsToTheClient() throws Exception {
        tooltip("");
        var server = new HashMap<>(EntityStatsManager.STATS);
        ModLoader.post(new OnDatapackSyncEvent(new ServerPlayer()));
        assertEquals(server, EntityStatsManager.STATS);
        // Contents must survive the sync, but each stats object must be a fresh copy.
        server.forEach((type, stats) -> assertNotSame(stats, EntityStatsManager.get(type)));

        Minecraft minecraft = Minecraft.m_91087_();
        // Without a connection, a sync is expected to keep the stats while an integrated server
        // runs and to clear them otherwise.
        minecraft.connection = null;
        minecraft.integratedServer = true;
        ModLoader.post(new OnDatapackSyncEvent(null));
        assertFalse(EntityStatsManager.STATS.isEmpty());
        minecraft.integratedServer = false;
        ModLoader.post(new OnDatapackSyncEvent(null));
        assertTrue(EntityStatsManager.STATS.isEmpty());
    }
}
