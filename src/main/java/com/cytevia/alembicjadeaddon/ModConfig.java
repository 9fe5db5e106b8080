/*
 * Declares the addon's common config, which the Jade tooltip providers read live each time they
 * build a tooltip. The static block builds Common against the builder before calling build, so
 * every option is defined inside COMMON_SPEC. register hands that spec to Forge as a COMMON-type
 * config.
 */
package com.cytevia.alembicjadeaddon;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;

public class ModConfig {
    public static final ForgeConfigSpec COMMON_SPEC;
    public static final Common COMMON;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        COMMON = new Common(builder);
        COMMON_SPEC = builder.build();
    }

    public static void register() {
        ModLoadingContext.get().registerConfig(net.minecraftforge.fml.config.ModConfig.Type.COMMON, COMMON_SPEC);
    }

    public static class Common {
        public final ForgeConfigSpec.IntValue maxDamageTypesDisplayed;
        public final ForgeConfigSpec.IntValue maxResistancesDisplayed;
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> blacklistedDamageTypes;
        public final ForgeConfigSpec.BooleanValue showTrueDamage;
        public final ForgeConfigSpec.BooleanValue showResistanceNumbers;

        Common(ForgeConfigSpec.Builder builder) {
            // push and pop nest every option below under a 'display' section of the config file.
            builder.push("display");

            maxDamageTypesDisplayed = builder
                    .comment("Maximum number of damage types to display in the tooltip")
                    .defineInRange("maxDamageTypesDisplayed", 3, 0, 20);

            maxResistancesDisplayed = builder
                    .comment("Maximum number of resistances/weaknesses to display in the tooltip")
                    .defineInRange("maxResistancesDisplayed", 5, 0, 20);

            blacklistedDamageTypes = builder
                    .comment(
                            "List of damage types that should not be displayed in tooltips",
                            "Format: 'modid:damage_type'"
                    )
                    .defineList(
                            "blacklistedDamageTypes",
                            ArrayList::new,
                            obj -> obj instanceof String
                    );

            showTrueDamage = builder
                    .comment("Show damage types that bypass armor/resistances (true damage)")
                    .define("showTrueDamage", false);

            showResistanceNumbers = builder
                    .comment("Show numerical resistance values in tooltips")
                    .define("showResistanceNumbers", false);

            builder.pop();
        }
    }
}
