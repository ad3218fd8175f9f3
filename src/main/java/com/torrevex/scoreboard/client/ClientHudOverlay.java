/*
 * Draws a scaled, semi-transparent panel in the top-right corner listing the synced stats and
 * custom text lines. Each frame, buildLines picks lines from client config toggles and
 * ClientScoreboardData, and renderOverlay sizes the panel from the line count, positions and
 * scales it, then draws the background, optional title and lines.
 */
package com.torrevex.scoreboard.client;

import com.torrevex.scoreboard.TorrevexScoreboard;
import com.torrevex.scoreboard.config.ClientConfig;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = TorrevexScoreboard.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientHudOverlay {
    private static final ResourceLocation PANEL_TEXTURE =
            new ResourceLocation(TorrevexScoreboard.MODID, "textures/gui/hud_panel.png");

    private static final int PANEL_WIDTH = 124;
    private static final int BASE_PADDING = 8;
    private static final int LINE_HEIGHT = 13;

    @SubscribeEvent
    public static void registerOverlays(RegisterGuiOverlaysEvent event) {
        event.registerAboveAll(TorrevexScoreboard.MODID, TORREVEX_OVERLAY);
    }

    public static final IGuiOverlay TORREVEX_OVERLAY = ClientHudOverlay::renderOverlay;

    private static void renderOverlay(ForgeGui gui, GuiGraphics graphics, float partialTick, int screenWidth, int screenHeight) {
        Minecraft minecraft = Minecraft.m_91087_();

        if (!ClientConfig.SHOW_HUD.get()) return;
        // Every return here comes before the pose push, so no early exit leaves the pose stack
        // unbalanced.
        if (minecraft.f_91066_.f_92062_) return;
        if (minecraft.f_91074_ == null) return;

        Font font = minecraft.f_91062_;
        List<HudLine> lines = buildLines();

        // Example: four stat lines plus the title give 16 + 52 + 13 = 81; with nothing shown, 16
        // is raised to the 32 minimum.
        int panelHeight = BASE_PADDING * 2 + (lines.size() * LINE_HEIGHT);
        if (ClientConfig.SHOW_TITLE.get()) panelHeight += LINE_HEIGHT;
        panelHeight = Math.max(panelHeight, 32);

        double scale = ClientConfig.HUD_SCALE.get();
        int scaledWidth = (int) Math.round(PANEL_WIDTH * scale);

        // Width is scaled here so the right edge stays HUD_X_OFFSET from the screen edge: scale
        // 1.5 on a 427-wide screen gives width 186 and x = 427 - 186 - 8 = 233.
        int x = screenWidth - scaledWidth - ClientConfig.HUD_X_OFFSET.get();
        int y = ClientConfig.HUD_Y_OFFSET.get();

        PoseStack pose = graphics.m_280168_();
        pose.m_85836_();
        // Translating before scaling keeps the corner at (x, y) while everything below draws in
        // unscaled panel coordinates.
        pose.m_252880_(x, y, 0.0F);
        pose.m_85841_((float) scale, (float) scale, 1.0F);

        int alpha = ClientConfig.PANEL_ALPHA.get() & 0xFF;

        if (ClientConfig.SHOW_BACKGROUND_TEXTURE.get()) {
            // The tint is reset to opaque right after, so later draws are not faded.
            graphics.m_280246_(1.0F, 1.0F, 1.0F, alpha / 255.0F);
            // A panel taller than the 76-pixel texture stretches it rather than sampling past it.
            graphics.m_280163_(PANEL_TEXTURE, 0, 0, 0, 0, PANEL_WIDTH, panelHeight, PANEL_WIDTH, Math.max(panelHeight, 76));
            graphics.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);
        } else {
            // Puts the alpha into the top byte; the default 62 gives 0x3E050708.
            int background = (alpha << 24) | 0x050708;
            graphics.m_280509_(0, 0, PANEL_WIDTH, panelHeight, background);
        }

        int drawY = 7;

        if (ClientConfig.SHOW_TITLE.get()) {
            String title = "TORREVEX";
            // Centres the title within the unscaled panel width.
            int titleX = (PANEL_WIDTH - font.m_92895_(title)) / 2;
            graphics.m_280056_(font, title, titleX, drawY, 0xFF777777, false);
            drawY += LINE_HEIGHT;
        }

        for (HudLine line : lines) {
            graphics.m_280056_(font, line.text(), 9, drawY, line.color(), false);
            drawY += LINE_HEIGHT;
        }

        // Pops the pose pushed above, restoring the transform for other overlays.
        pose.m_85849_();
    }

    /**
     * Lines come in a fixed order: day, kills, deaths, infection, then each non-blank custom line
     * in config order.
     */
    private static List<HudLine> buildLines() {
        List<HudLine> lines = new ArrayList<>();

        int text = 0xFFE6E0D0;
        int muted = 0xFF909090;
        int green = 0xFF75C878;

        if (ClientConfig.SHOW_DAY.get()) {
            lines.add(new HudLine("Day: " + ClientScoreboardData.day, text));
        }

        if (ClientConfig.SHOW_KILLS.get()) {
            lines.add(new HudLine("Kills: " + ClientScoreboardData.kills, green));
        }

        if (ClientConfig.SHOW_DEATHS.get()) {
            lines.add(new HudLine("Deaths: " + ClientScoreboardData.deaths, text));
        }

        if (ClientConfig.SHOW_INFECTION.get()) {
            lines.add(new HudLine("Infection: " + ClientScoreboardData.infection + "%",
                    getInfectionColor(ClientScoreboardData.infection)));
        }

        for (String customLine : ClientConfig.CUSTOM_LINES.get()) {
            if (customLine == null || customLine.isBlank()) continue;
            lines.add(new HudLine(customLine, muted));
        }

        return lines;
    }

    /**
     * Four colour tiers by threshold, highest first: 86 takes the first tier, 66 the second, 30
     * the third, and 24 or below the last.
     */
    private static int getInfectionColor(int infection) {
        if (infection >= 80) return 0xFFFF3030;
        if (infection >= 50) return 0xFFFFA030;
        if (infection >= 25) return 0xFFFFFF55;
        return 0xFF75C878;
    }

    /**
     * Pairs line text with the ARGB colour passed to the text draw.
     */
    private record HudLine(String text, int color) {}
}
