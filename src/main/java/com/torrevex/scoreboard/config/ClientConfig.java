/*
 * Builds the client config spec: HUD toggles, custom lines, position, scale and panel alpha, all
 * under a "hud" section. The static block assigns each value from the builder in order and builds
 * SPEC only after the section is popped; TorrevexScoreboard registers SPEC as the client config.
 */
package com.torrevex.scoreboard.config;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class ClientConfig {
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue SHOW_HUD;
    public static final ForgeConfigSpec.BooleanValue SHOW_TITLE;
    public static final ForgeConfigSpec.BooleanValue SHOW_DAY;
    public static final ForgeConfigSpec.BooleanValue SHOW_KILLS;
    public static final ForgeConfigSpec.BooleanValue SHOW_DEATHS;
    public static final ForgeConfigSpec.BooleanValue SHOW_INFECTION;

    /**
     * May be empty and defaults to empty; each entry must be a String, and buildLines skips null
     * or blank entries.
     */
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> CUSTOM_LINES;

    /**
     * Subtracted from the screen width together with the scaled panel width, so it measures from
     * the right edge; range 0 to 5000.
     */
    public static final ForgeConfigSpec.IntValue HUD_X_OFFSET;
    public static final ForgeConfigSpec.IntValue HUD_Y_OFFSET;
    /**
     * Limited to 0.5 to 3.0; applied both to the pose and to the width used for placement.
     */
    public static final ForgeConfigSpec.DoubleValue HUD_SCALE;

    /**
     * Range 0 to 255, so the mask in the overlay never changes a valid value.
     */
    public static final ForgeConfigSpec.IntValue PANEL_ALPHA;
    /**
     * When false, the overlay fills a flat rectangle using the same alpha instead of the texture.
     */
    public static final ForgeConfigSpec.BooleanValue SHOW_BACKGROUND_TEXTURE;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        builder.push("hud");

        SHOW_HUD = builder
                .comment("Show the custom HUD scoreboard.")
                .define("showHud", true);

        SHOW_TITLE = builder
                .comment("Show a small centered title above the scoreboard.", "Disable this if you want to use the mod without TORREVEX branding.")
                .define("showTitle", true);

        SHOW_DAY = builder
                .comment("Show the world day line.")
                .define("showDay", true);

        SHOW_KILLS = builder
                .comment("Show the kills line.")
                .define("showKills", true);

        SHOW_DEATHS = builder
                .comment("Show the deaths line.")
                .define("showDeaths", true);

        SHOW_INFECTION = builder
                .comment("Show the infection line.")
                .define("showInfection", true);

        CUSTOM_LINES = builder
                .comment(
                        "Custom lines added below the normal stats.",
                        "You can use plain text here, for example:",
                        "Safe Zone: Offline",
                        "Difficulty: Nightmare",
                        "No rescue is coming"
                )
                .defineListAllowEmpty(List.of("customLines"), () -> List.of(), value -> value instanceof String);

        HUD_X_OFFSET = builder
                .comment("Distance from the right side of the screen.")
                .defineInRange("hudXOffset", 8, 0, 5000);

        HUD_Y_OFFSET = builder
                .comment("Distance from the top of the screen.")
                .defineInRange("hudYOffset", 8, 0, 5000);

        HUD_SCALE = builder
                .comment("HUD scale. 1.0 = normal size, 0.75 = smaller, 1.25 = larger.")
                .defineInRange("hudScale", 1.0D, 0.5D, 3.0D);

        PANEL_ALPHA = builder
                .comment("Panel transparency. 0 = invisible, 255 = fully opaque. Recommended: 45-90.")
                .defineInRange("panelAlpha", 62, 0, 255);

        SHOW_BACKGROUND_TEXTURE = builder
                .comment("Use the custom semi-transparent HUD panel texture.")
                .define("showBackgroundTexture", true);

        builder.pop();

        // Must stay last, since each value above is registered on the builder before the spec is
        // built.
        SPEC = builder.build();
    }
}
