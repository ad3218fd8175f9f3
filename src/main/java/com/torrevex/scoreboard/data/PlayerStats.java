/*
 * Holds one player's kill, death, day and infection counters and converts them to and from a
 * CompoundTag under the keys "Kills", "Deaths", "Day" and "Infection". save and load must use the
 * same key names, or values will not survive a round trip.
 */
package com.torrevex.scoreboard.data;

import net.minecraft.nbt.CompoundTag;

public class PlayerStats {
    public int kills;
    public int deaths;
    public long day;
    public int infection;

    public PlayerStats() {
        // New stats start with zero kills, deaths and infection, and with day set to 1.
        this(0, 0, 1, 0);
    }

    public PlayerStats(int kills, int deaths, long day, int infection) {
        this.kills = kills;
        this.deaths = deaths;
        this.day = day;
        this.infection = infection;
    }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("Kills", kills);
        tag.m_128405_("Deaths", deaths);
        tag.m_128356_("Day", day);
        tag.m_128405_("Infection", infection);
        return tag;
    }

    public static PlayerStats load(CompoundTag tag) {
        PlayerStats stats = new PlayerStats();
        stats.kills = tag.m_128451_("Kills");
        stats.deaths = tag.m_128451_("Deaths");
        stats.day = tag.m_128454_("Day");
        stats.infection = tag.m_128451_("Infection");
        return stats;
    }
}
