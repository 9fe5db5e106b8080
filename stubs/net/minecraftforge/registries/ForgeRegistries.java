// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public final class ForgeRegistries {
    public static final EntityTypes ENTITY_TYPES = new EntityTypes();

    private ForgeRegistries() {}

    public static final class EntityTypes {
        public ResourceLocation getKey(EntityType<?> type) {
            return type.id();
        }

        /**
         * Any id yields a new type; Forge returns registered ones.
         */
        public EntityType<?> getValue(ResourceLocation id) {
            return new EntityType<>(id);
        }
    }
}
