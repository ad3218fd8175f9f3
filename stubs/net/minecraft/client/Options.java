// Stand-in for Minecraft's client Options: only hideGui, which the F1 key toggles.
package net.minecraft.client;

public class Options {
    public boolean f_92062_;
}
