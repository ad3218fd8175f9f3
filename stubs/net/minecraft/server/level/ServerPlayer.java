// Stand-in for Minecraft's ServerPlayer: a player as the server sees it, in one level.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;

public class ServerPlayer extends LivingEntity {
    private final ServerLevel level;

    public ServerPlayer(ServerLevel level, UUID uuid) {
        super(uuid);
        this.level = level;
    }

    public ServerLevel m_284548_() {
        return level;
    }
}
