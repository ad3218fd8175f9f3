/*
 * Client-side copy of the four stats that buildLines reads every frame; set replaces all four
 * together, and the defaults show until it is first called.
 */
package com.torrevex.scoreboard.client;

public class ClientScoreboardData {
    public static int kills = 0;
    public static int deaths = 0;
    public static long day = 1;
    public static int infection = 0;

    public static void set(int newKills, int newDeaths, long newDay, int newInfection) {
        kills = newKills;
        deaths = newDeaths;
        day = newDay;
        infection = newInfection;
    }
}
