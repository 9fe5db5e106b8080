// Stand-in for Alembic's AlembicDamageType.
package foundry.alembic.types;

import net.minecraft.resources.ResourceLocation;

public record AlembicDamageType(ResourceLocation getId, int getColor, float getResistanceIgnore,
        float getShieldingIgnore, float getAbsorptionIgnore) {
}
