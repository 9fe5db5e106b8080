/*
 * Adds two Jade tooltip sections for living entities: the damage types an entity deals, and its
 * resistances and weaknesses. Both are read from Alembic's per-entity-type stats. Each provider
 * looks up the stats for the entity's type and adds nothing when there are none. Otherwise it
 * writes a colored heading, then filters, sorts and caps the entries, reading ModConfig.COMMON on
 * every call. Both use the same filter: entries are dropped when they have no type or id, when
 * their id is blacklisted, or, unless showTrueDamage is on, when they ignore resistance, shielding
 * or absorption.
 */
package com.cytevia.alembicjadeaddon;

import foundry.alembic.Alembic;
import foundry.alembic.stats.entity.AlembicEntityStats;
import foundry.alembic.stats.entity.EntityStatsManager;
import foundry.alembic.types.AlembicDamageType;

import it.unimi.dsi.fastutil.objects.Reference2FloatMap;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

import snownee.jade.api.EntityAccessor;
import snownee.jade.api.IEntityComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;
import snownee.jade.api.config.IPluginConfig;

@WailaPlugin
public class AlembicJadePlugin implements IWailaPlugin {

    /**
     * Identifiers returned from each provider's getUid, so Jade can tell the two components apart.
     */
    private static final ResourceLocation DAMAGE_TYPES = Alembic.location("damage_types");
    private static final ResourceLocation RESISTANCES = Alembic.location("resistances");

    @Override
    public void registerClient(IWailaClientRegistration registration) {
        // Both providers attach to every LivingEntity, and each adds nothing when its own map is
        // missing or empty.
        registration.registerEntityComponent(DamageTypeProvider.INSTANCE, LivingEntity.class);
        registration.registerEntityComponent(ResistanceProvider.INSTANCE, LivingEntity.class);
    }

    /**
     * Has no state, so the single shared INSTANCE is what gets registered with Jade.
     */
    private static class DamageTypeProvider implements IEntityComponentProvider {
        public static final DamageTypeProvider INSTANCE = new DamageTypeProvider();

        @Override
        public void appendTooltip(ITooltip tooltip, EntityAccessor accessor, IPluginConfig config) {
            // Returns without output for a non-living entity; the pattern also gives the typed
            // variable used below.
            if (!(accessor.getEntity() instanceof LivingEntity livingEntity)) {
                return;
            }

            EntityType<?> entityType = livingEntity.m_6095_();

            AlembicEntityStats stats = EntityStatsManager.get(entityType);
            if (stats == null) {
                return;
            }

            Reference2FloatMap<AlembicDamageType> damageMap = stats.getDamage();
            // Returning before the heading means no header is ever shown with nothing under it.
            if (damageMap == null || damageMap.isEmpty()) {
                return;
            }

            tooltip.add(Component.m_237115_("alembic.jade.damage_types")
                    .m_130938_(style -> style.m_178520_(0xFFA500)));

            List<Reference2FloatMap.Entry<AlembicDamageType>> sortedDamageTypes = damageMap.reference2FloatEntrySet()
                    .stream()
                    .filter(entry -> {
                        AlembicDamageType type = entry.getKey();
                        if (type == null || type.getId() == null) {
                            return false;
                        }
                        // The 0.99 cutoff also catches ignore fractions such as 0.995, not just
                        // exactly 1, and any one of the three fields is enough to hide the type.
                        if (!ModConfig.COMMON.showTrueDamage.get() && (type.getResistanceIgnore() >= 0.99f || type.getShieldingIgnore() >= 0.99f || type.getAbsorptionIgnore() >= 0.99f)) {
                            return false;
                        }
                        // The blacklist is matched against the full id string, so its entries need
                        // the 'modid:damage_type' form.
                        return !ModConfig.COMMON.blacklistedDamageTypes.get().contains(type.getId().toString());
                    })
                    .sorted(Comparator.comparingDouble(Reference2FloatMap.Entry<AlembicDamageType>::getFloatValue).reversed())
                    .limit(ModConfig.COMMON.maxDamageTypesDisplayed.get())
                    .toList();

            for (Reference2FloatMap.Entry<AlembicDamageType> entry : sortedDamageTypes) {
                AlembicDamageType type = entry.getKey();
                float value = entry.getFloatValue();
                // Values are fractions: 0.75 becomes 75.0 and prints as '75%' through %.0f.
                float percentage = value * 100.0f;

                // This check runs after the limit, so a zero or negative entry still uses up one
                // of the displayed slots.
                if (percentage <= 0.0f) {
                    continue;
                }

                int color = type.getColor();

                String damageTypeName = type.getId().m_135815_();
                // The translation key always joins 'alembic:' with the string taken from the id,
                // whereas the blacklist above compares the whole id.
                String translatedKey = "alembic:" + damageTypeName;

                // The bullet, translated name and percentage form one line, all in the damage
                // type's own color.
                tooltip.add(Component.m_237113_("  • ")
                        .m_7220_(Component.m_237115_(translatedKey))
                        .m_7220_(Component.m_237113_(": " + String.format("%.0f", percentage) + "%"))
                        .m_130938_(style -> style.m_178520_(color)));
            }
        }

        @Override
        public ResourceLocation getUid() {
            return DAMAGE_TYPES;
        }
    }

    /**
     * Does the same lookup and filtering as DamageTypeProvider. Values below 1 become weakness
     * lines and values above 1 become resistance lines, colored by band.
     */
    private static class ResistanceProvider implements IEntityComponentProvider {
        public static final ResistanceProvider INSTANCE = new ResistanceProvider();

        @Override
        public void appendTooltip(ITooltip tooltip, EntityAccessor accessor, IPluginConfig config) {
            if (!(accessor.getEntity() instanceof LivingEntity livingEntity)) {
                return;
            }

            EntityType<?> entityType = livingEntity.m_6095_();

            AlembicEntityStats stats = EntityStatsManager.get(entityType);
            if (stats == null) {
                return;
            }

            Reference2FloatMap<AlembicDamageType> resistanceMap = stats.getResistances();
            if (resistanceMap == null || resistanceMap.isEmpty()) {
                return;
            }

            tooltip.add(Component.m_237115_("alembic.jade.resistances")
                    .m_130938_(style -> style.m_178520_(0x00AAAA)));

            List<Reference2FloatMap.Entry<AlembicDamageType>> sortedResistances = resistanceMap.reference2FloatEntrySet()
                    .stream()
                    .filter(entry -> {
                        AlembicDamageType type = entry.getKey();
                        if (type == null || type.getId() == null) {
                            return false;
                        }
                        if (!ModConfig.COMMON.showTrueDamage.get() && (type.getResistanceIgnore() >= 0.99f || type.getShieldingIgnore() >= 0.99f || type.getAbsorptionIgnore() >= 0.99f)) {
                            return false;
                        }
                        return !ModConfig.COMMON.blacklistedDamageTypes.get().contains(type.getId().toString());
                    })
                    .sorted(Comparator.comparing(Reference2FloatMap.Entry<AlembicDamageType>::getFloatValue))
                    .limit(ModConfig.COMMON.maxResistancesDisplayed.get())
                    .collect(Collectors.toList());

            for (Reference2FloatMap.Entry<AlembicDamageType> entry : sortedResistances) {
                AlembicDamageType type = entry.getKey();
                float value = entry.getFloatValue();

                // Skip values of about 1 (no change)
                if (Math.abs(value - 1.0f) < 0.01f) {
                    // Like the zero check for damage types, this runs after the limit, so a
                    // skipped entry still took a slot.
                    continue;
                }

                int color;
                String prefix;
                String percentageText;

                // + 0.001f, as in floats 0.8 gives 19.999998
                if (value < 1.0f) {
                    // Weakness
                    color = 0xFF0000;
                    prefix = "▼ ";
                    // For 0.75 this gives floor(25.001) = 25, shown as ▼ 25%.
                    int floored = (int) Math.floor((1.0f - value) * 100.0f + 0.001f);
                    percentageText = ": " + floored + "%";
                } else if (value >= 1.01f && value <= 1.5f) {
                    // Low resistance
                    color = 0xAAAAAA;
                    prefix = "▲ ";
                    // For 1.25 this gives floor(25.001) = 25, shown as ▲ 25%.
                    int floored = (int) Math.floor((value - 1.0f) * 100.0f + 0.001f);
                    percentageText = ": " + floored + "%";
                } else if (value >= 1.51f && value <= 2.0f) {
                    // Medium resistance
                    color = 0xFFFF00;
                    prefix = "▲ ";
                    int floored = (int) Math.floor((value - 1.0f) * 100.0f + 0.001f);
                    percentageText = ": " + floored + "%";
                } else {
                    // High resistance
                    color = 0x00FF00;
                    prefix = "▲ ";
                    // For 3.0 this gives floor(200.001) = 200, shown as ▲ 200%.
                    int floored = (int) Math.floor((value - 1.0f) * 100.0f + 0.001f);
                    percentageText = ": " + floored + "%";
                }

                // With the default false, the line keeps its arrow and name but loses the number,
                // so only the color tells the bands apart.
                if (!ModConfig.COMMON.showResistanceNumbers.get()) {
                    percentageText = "";
                }

                String damageTypeName = type.getId().m_135815_();
                String translatedKey = "alembic:" + damageTypeName;

                tooltip.add(Component.m_237113_("  " + prefix)
                        .m_7220_(Component.m_237115_(translatedKey))
                        .m_7220_(Component.m_237113_(percentageText))
                        .m_130938_(style -> style.m_178520_(color)));
            }
        }

        @Override
        public ResourceLocation getUid() {
            return RESISTANCES;
        }
    }
}
