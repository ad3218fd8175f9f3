/*
 * Sets up the mod's Forge SimpleChannel and pushes a player's current stats to them. register
 * gives SyncStatsPacket the next id from packetId and must run before syncTo sends anything.
 * syncTo reads the player's entry from the shared saved data, creating defaults if it is absent,
 * and sends its four values only to that player.
 */
package com.torrevex.scoreboard.network;

import com.torrevex.scoreboard.TorrevexScoreboard;
import com.torrevex.scoreboard.data.TorrevexSavedData;
import com.torrevex.scoreboard.data.PlayerStats;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    private static final String PROTOCOL = "1";
    /**
     * Both sides accept only the exact version string in PROTOCOL, so a peer with a different
     * value is refused on this channel.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.ChannelBuilder
            .named(new ResourceLocation(TorrevexScoreboard.MODID, "main"))
            .networkProtocolVersion(() -> PROTOCOL)
            .clientAcceptedVersions(version -> PROTOCOL.equals(version))
            .serverAcceptedVersions(version -> PROTOCOL.equals(version))
            .simpleChannel();

    private static int packetId = 0;

    public static void register() {
        CHANNEL.registerMessage(packetId++, SyncStatsPacket.class, SyncStatsPacket::encode, SyncStatsPacket::decode, SyncStatsPacket::handle);
    }

    public static void syncTo(ServerPlayer player) {
        PlayerStats stats = TorrevexSavedData.get(player.m_284548_()).getStats(player.m_20148_());
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new SyncStatsPacket(stats.kills, stats.deaths, stats.day, stats.infection));
    }
}
