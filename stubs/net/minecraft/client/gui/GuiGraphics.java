// Stand-in for Minecraft's GuiGraphics: no renderer, it records one readable line per draw or pose call.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public final List<String> lines = new ArrayList<>();
    private final PoseStack pose = new PoseStack(lines);

    public PoseStack m_280168_() {
        return pose;
    }

    public void m_280246_(float red, float green, float blue, float alpha) {
        lines.add(String.format("setColor %.2f %.2f %.2f %.2f", red, green, blue, alpha));
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        String asset = "/assets/" + texture.namespace() + "/" + texture.path();
        // A missing texture throws here, unlike Minecraft, which draws its missing-texture pattern
        // instead.
        if (GuiGraphics.class.getResource(asset) == null) throw new IllegalStateException("Missing texture " + asset);
        lines.add(String.format("blit %s at %d,%d uv %s,%s size %dx%d of %dx%d", texture, x, y, u, v, width, height, textureWidth, textureHeight));
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        lines.add(String.format("fill %d,%d to %d,%d #%08X", x1, y1, x2, y2, color));
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) {
        lines.add(String.format("drawString \"%s\" at %d,%d #%08X%s", text, x, y, color, dropShadow ? " shadow" : ""));
        return x + font.m_92895_(text);
    }
}
