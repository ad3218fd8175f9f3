/*
 * Keeps every player's PlayerStats in one map, keyed by UUID, inside a SavedData instance that is
 * reached through get. load rebuilds the map from a "Players" compound keyed by UUID strings, and
 * m_7176_ writes the same layout back, so the two must agree on key names and format.
 */
package com.torrevex.scoreboard.data;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class TorrevexSavedData extends SavedData {
    private static final String DATA_NAME = "torrevex_scoreboard_stats";
    private final Map<UUID, PlayerStats> stats = new HashMap<>();

    public static TorrevexSavedData get(ServerLevel level) {
        // Always stored on the overworld so every dimension shares the same stats
        ServerLevel overworld = level.m_7654_().m_129783_();
        return overworld.m_8895_().m_164861_(TorrevexSavedData::load, TorrevexSavedData::new, DATA_NAME);
    }

    public PlayerStats getStats(UUID uuid) {
        // The first lookup of a UUID stores fresh default stats, so callers never get null. The
        // stored instance itself is returned, so callers change it in place, and the call below
        // runs on every lookup, including those that only read.
        var playerStats = stats.computeIfAbsent(uuid, id -> new PlayerStats());
        m_77762_();
        return playerStats;
    }

    public static TorrevexSavedData load(CompoundTag tag) {
        TorrevexSavedData data = new TorrevexSavedData();
        CompoundTag players = tag.m_128469_("Players");
        for (String key : players.m_128431_()) {
            try {
                // A key that is not a valid UUID string makes UUID.fromString throw
                // IllegalArgumentException; that entry is dropped and the remaining players still
                // load.
                UUID uuid = UUID.fromString(key);
                data.stats.put(uuid, PlayerStats.load(players.m_128469_(key)));
            } catch (IllegalArgumentException ignored) {
            }
        }
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        CompoundTag players = new CompoundTag();
        for (var entry : stats.entrySet()) {
            players.m_128365_(entry.getKey().toString(), entry.getValue().save());
        }
        tag.m_128365_("Players", players);
        return tag;
    }
}
