// Stand-in for Forge's ForgeGui: the HUD that draws the overlays; empty here.
package net.minecraftforge.client.gui.overlay;

public class ForgeGui {
}
