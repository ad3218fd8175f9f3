/*
 * Mod entry point that registers the client and server config specs under their own toml file
 * names, sets up networking, and puts one ServerEvents instance on the Forge event bus, so its
 * tick counter persists across all server ticks.
 */
package com.torrevex.scoreboard;

import com.torrevex.scoreboard.config.ClientConfig;
import com.torrevex.scoreboard.config.ServerConfig;
import com.torrevex.scoreboard.network.NetworkHandler;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod(TorrevexScoreboard.MODID)
public class TorrevexScoreboard {
    public static final String MODID = "torrevex_scoreboard";

    public TorrevexScoreboard() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, ClientConfig.SPEC, MODID + "-client.toml");
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, ServerConfig.SPEC, MODID + "-server.toml");

        NetworkHandler.register();
        MinecraftForge.EVENT_BUS.register(new ServerEvents());
    }
}
