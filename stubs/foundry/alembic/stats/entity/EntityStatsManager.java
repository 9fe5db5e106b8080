// Stand-in for Alembic's EntityStatsManager.
package foundry.alembic.stats.entity;

import java.util.*;

import net.minecraft.world.entity.EntityType;

public final class EntityStatsManager {
    public static final Map<EntityType<?>, AlembicEntityStats> STATS = new HashMap<>();

    private EntityStatsManager() {}

    public static AlembicEntityStats get(EntityType<?> type) {
        return STATS.get(type);
    }
}
