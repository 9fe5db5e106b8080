/*
 * Calls ModConfig.register and then Networking.init when Forge constructs this class for the mod
 * id alembicjadeaddon.
 */
package com.cytevia.alembicjadeaddon;

import com.cytevia.alembicjadeaddon.network.Networking;

import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod("alembicjadeaddon")
public class Alembicjadeaddon {

    public static final Logger LOGGER = LoggerFactory.getLogger("alembicjadeaddon");

    public Alembicjadeaddon() {
        ModConfig.register();
        Networking.init();
    }
}
