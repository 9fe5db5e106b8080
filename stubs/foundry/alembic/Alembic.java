// Stand-in for Alembic, loading one JSON file.
package foundry.alembic;

import com.google.gson.*;
import com.mojang.serialization.JsonOps;

import foundry.alembic.stats.entity.*;
import foundry.alembic.types.AlembicDamageType;
import foundry.alembic.util.Utils;

import java.nio.file.*;
import java.util.*;

import net.minecraft.resources.ResourceLocation;

public final class Alembic {
    public static final Map<ResourceLocation, AlembicDamageType> DAMAGE_TYPES = new HashMap<>();

    private Alembic() {}

    public static ResourceLocation location(String path) {
        return new ResourceLocation("alembic", path);
    }

    public static void load(Path file) throws Exception {
        JsonObject data = Utils.GSON.fromJson(Files.readString(file), JsonObject.class);
        DAMAGE_TYPES.clear();
        data.getAsJsonObject("damage_types").asMap().forEach((key, value) -> {
            JsonObject type = value.getAsJsonObject();
            ResourceLocation id = new ResourceLocation(key);
            DAMAGE_TYPES.put(id, new AlembicDamageType(id, type.get("color").getAsInt(), ignore(type, "resistance"),
                    ignore(type, "shielding"), ignore(type, "absorption")));
        });
        EntityStatsManager.STATS.clear();
        for (JsonElement entry : data.getAsJsonArray("entity_stats")) {
            AlembicEntityStats stats = AlembicEntityStats.codec(ForgeEvents.getCurrentContext())
                    .parse(JsonOps.INSTANCE, entry).getOrThrow(false, error -> {});
            EntityStatsManager.STATS.put(stats.type(), stats);
        }
    }

    private static float ignore(JsonObject type, String part) {
        return type.has(part + "_ignore") ? type.get(part + "_ignore").getAsFloat() : 0;
    }
}
