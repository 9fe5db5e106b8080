// Stand-in for Alembic's AlembicEntityStats.
package foundry.alembic.stats.entity;

import com.google.gson.*;
import com.mojang.serialization.Codec;

import foundry.alembic.Alembic;
import foundry.alembic.types.AlembicDamageType;

import it.unimi.dsi.fastutil.objects.*;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public record AlembicEntityStats(EntityType<?> type, Reference2FloatMap<AlembicDamageType> getDamage,
        Reference2FloatMap<AlembicDamageType> getResistances) {

    public static Codec<AlembicEntityStats> codec(Object context) {
        return new Codec<>(json -> new AlembicEntityStats(
                new EntityType<>(new ResourceLocation(json.getAsJsonObject().get("type").getAsString())),
                read(json, "damage"), read(json, "resistances")), stats -> {
                    JsonObject json = new JsonObject();
                    json.addProperty("type", stats.type().id().toString());
                    json.add("damage", write(stats.getDamage()));
                    json.add("resistances", write(stats.getResistances()));
                    return json;
                });
    }

    private static Reference2FloatMap<AlembicDamageType> read(JsonElement json, String key) {
        Reference2FloatMap<AlembicDamageType> map = new Reference2FloatOpenHashMap<>();
        for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().getAsJsonObject(key).entrySet()) {
            AlembicDamageType type = Alembic.DAMAGE_TYPES.get(new ResourceLocation(entry.getKey()));
            map.put(Objects.requireNonNull(type, "unknown damage type " + entry.getKey()), entry.getValue().getAsFloat());
        }
        return map;
    }

    private static JsonObject write(Reference2FloatMap<AlembicDamageType> map) {
        JsonObject json = new JsonObject();
        map.forEach((type, value) -> json.addProperty(type.getId().toString(), value));
        return json;
    }
}
