/*
 * Builds the server config spec: kill and death counter toggles and the sync interval under
 * "scoreboard", and two parallel lists mapping effect ids to infection values under "infection".
 * ServerEvents reads every value here, and TorrevexScoreboard registers SPEC as the server config.
 */
package com.torrevex.scoreboard.config;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class ServerConfig {
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue ENABLE_KILL_COUNTER;
    public static final ForgeConfigSpec.BooleanValue ENABLE_DEATH_COUNTER;
    /**
     * Range 20 to 1200 ticks; ServerEvents sweeps all players once per interval.
     */
    public static final ForgeConfigSpec.IntValue SYNC_INTERVAL_TICKS;

    /**
     * Validation checks only element types, not that this list and the values list have equal
     * length.
     */
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> INFECTION_EFFECT_IDS;
    public static final ForgeConfigSpec.ConfigValue<List<? extends Integer>> INFECTION_EFFECT_VALUES;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        builder.push("scoreboard");

        ENABLE_KILL_COUNTER = builder
                .comment("Track player kills.")
                .define("enableKillCounter", true);

        ENABLE_DEATH_COUNTER = builder
                .comment("Track player deaths.")
                .define("enableDeathCounter", true);

        SYNC_INTERVAL_TICKS = builder
                .comment("How often the server syncs HUD stats to clients. 20 ticks = 1 second.")
                .defineInRange("syncIntervalTicks", 40, 20, 1200);

        builder.pop();

        builder.push("infection");

        // Each id must parse as a resource location and name a registered effect, or ServerEvents
        // skips it.
        INFECTION_EFFECT_IDS = builder
                .comment(
                        "Potion effects used to calculate infection.",
                        "The value at the same index in infectionEffectValues will be used.",
                        "Default effects are for Apocalypse Now, Infectious and Zombie Extreme."
                )
                .defineListAllowEmpty(
                        List.of("infectionEffectIds"),
                        () -> List.of(
                                "apocalypsenow:infection",
                                "infectious:infection",
                                "zombie_extreme:infection"
                        ),
                        value -> value instanceof String
                );

        // By default the three ids pair with 33, 66 and 100 in order; a value at an index with no
        // id is never read.
        INFECTION_EFFECT_VALUES = builder
                .comment(
                        "Infection values assigned to the matching effect IDs above.",
                        "If multiple effects are active, the highest value is used.",
                        "Effect amplifier increases the final value by 10 per amplifier level, capped at 100."
                )
                .defineListAllowEmpty(
                        List.of("infectionEffectValues"),
                        () -> List.of(33, 66, 100),
                        value -> value instanceof Integer
                );

        builder.pop();

        SPEC = builder.build();
    }
}
