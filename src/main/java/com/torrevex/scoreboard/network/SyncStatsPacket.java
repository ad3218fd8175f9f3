/*
 * Carries the four stat values from server to client. encode writes them as int, int, long, int
 * and decode reads them back in that same order, so the two must change together. handle queues
 * the update onto the main thread and applies it through ClientScoreboardData.set.
 */
package com.torrevex.scoreboard.network;

import com.torrevex.scoreboard.client.ClientScoreboardData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class SyncStatsPacket {
    public final int kills;
    public final int deaths;
    public final long day;
    public final int infection;

    public SyncStatsPacket(int kills, int deaths, long day, int infection) {
        this.kills = kills;
        this.deaths = deaths;
        this.day = day;
        this.infection = infection;
    }

    public static void encode(SyncStatsPacket packet, FriendlyByteBuf buf) {
        buf.writeInt(packet.kills);
        buf.writeInt(packet.deaths);
        buf.writeLong(packet.day);
        buf.writeInt(packet.infection);
    }

    public static SyncStatsPacket decode(FriendlyByteBuf buf) {
        return new SyncStatsPacket(buf.readInt(), buf.readInt(), buf.readLong(), buf.readInt());
    }

    public static void handle(SyncStatsPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // DistExecutor runs the client-only ClientScoreboardData call only on the client, never on
        // a dedicated server.
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientScoreboardData.set(packet.kills, packet.deaths, packet.day, packet.infection)));
        // The packet is marked handled right away, before the queued work has run.
        context.setPacketHandled(true);
    }
}
