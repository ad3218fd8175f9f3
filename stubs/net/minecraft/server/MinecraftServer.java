// Stand-in for Minecraft's MinecraftServer: one overworld, whose data is kept in the world folder, and its players.
package net.minecraft.server;

import java.io.File;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();
    private final ServerLevel overworld;

    public MinecraftServer(File worldFolder) {
        overworld = new ServerLevel(this, new DimensionDataStorage(worldFolder));
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    public ServerLevel m_129783_() {
        return overworld;
    }
}
