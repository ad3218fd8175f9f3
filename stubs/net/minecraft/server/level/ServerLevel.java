// Stand-in for Minecraft's ServerLevel: a dimension with its saved data and its day time.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;
    private long dayTime;

    public ServerLevel(MinecraftServer server, DimensionDataStorage dataStorage) {
        this.server = server;
        this.dataStorage = dataStorage;
    }

    public MinecraftServer m_7654_() {
        return server;
    }

    public DimensionDataStorage m_8895_() {
        return dataStorage;
    }

    public long m_46468_() {
        return dayTime;
    }

    /** setDayTime: the host advances it by one each server tick. */
    public void m_8615_(long dayTime) {
        this.dayTime = dayTime;
    }
}
