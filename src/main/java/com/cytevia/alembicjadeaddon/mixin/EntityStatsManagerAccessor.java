/*
 * Mixin accessor that exposes EntityStatsManager's static STATS map so ClientHandler can clear and
 * refill it. Mixin supplies the real body, so the AssertionError only fires if the mixin was not
 * applied.
 */
package com.cytevia.alembicjadeaddon.mixin;

import foundry.alembic.stats.entity.AlembicEntityStats;
import foundry.alembic.stats.entity.EntityStatsManager;

import java.util.Map;

import net.minecraft.world.entity.EntityType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(EntityStatsManager.class)
public interface EntityStatsManagerAccessor {

    @Accessor("STATS")
    static Map<EntityType<?>, AlembicEntityStats> alembicjadeaddon$getStats() {
        throw new AssertionError();
    }
}
