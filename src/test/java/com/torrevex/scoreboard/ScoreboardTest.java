/*
 * Starts one ExampleHost for the whole test run on a temporary game folder, with client and server
 * TOML configs written first, and joins Alex before any test runs. Every test therefore shares the
 * same server, saved data, ClientScoreboardData and config values. Tests drive the mod by posting
 * Forge events or calling host commands, then check results in TorrevexSavedData on the server
 * side and in ClientScoreboardData or the HUD's recorded draw calls on the client side. Because of
 * this shared state, tests make fresh players with name(), reset ClientScoreboardData, or change
 * config only inside with(), which restores the old setting.
 */
package com.torrevex.scoreboard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torrevex.scoreboard.client.ClientScoreboardData;
import com.torrevex.scoreboard.config.ClientConfig;
import com.torrevex.scoreboard.config.ServerConfig;
import com.torrevex.scoreboard.data.PlayerStats;
import com.torrevex.scoreboard.data.TorrevexSavedData;
import host.ExampleHost;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.Test;

/**
 * Plays the mod through the example host, loaded once for the whole run as the game loads it, with
 * config files written before it loads. Alex, the first to join, is the player on this client.
 */
class ScoreboardTest {
    static final Path GAME;
    static final ExampleHost HOST;
    static final ServerPlayer ALEX;
    /**
     * Counter behind name(); the pre-increment makes the first name Player1, and no generated name
     * repeats within a run.
     */
    static int names;

    static {
        try {
            // A new temporary folder each run, so the world starts with no saved stats from
            // earlier runs.
            GAME = Files.createTempDirectory("game");
            Files.createDirectories(GAME.resolve("config"));
            Files.writeString(GAME.resolve("config/torrevex_scoreboard-client.toml"), "[hud]\nhudXOffset = 20\ncustomLines = [\"Safe Zone: Offline\", \" \"]\n");
            Files.writeString(GAME.resolve("config/torrevex_scoreboard-server.toml"), "[scoreboard]\nsyncIntervalTicks = 60\n");
        } catch (IOException e) {
            // A static initializer cannot throw a checked exception, so the IOException is
            // wrapped.
            throw new IllegalStateException(e);
        }
        HOST = new ExampleHost(GAME);
        // Must be the first join, because ExampleHost makes only the first player to join the
        // client's LocalPlayer.
        ALEX = HOST.join("Alex");
    }

    static String name() {
        return "Player" + ++names;
    }

    static PlayerStats stats(ServerPlayer player) {
        // Stats are looked up in the saved data of the player's own level, keyed by the player's
        // UUID.
        return TorrevexSavedData.get(player.m_284548_()).getStats(player.m_20148_());
    }

    /**
     * The finally block puts the old value back even when an assertion in body fails, so later
     * tests still see the file's settings.
     */
    static <T> void with(ForgeConfigSpec.ConfigValue<T> value, T setting, Runnable body) {
        T old = value.get();
        value.set(setting);
        try {
            body.run();
        } finally {
            value.set(old);
        }
    }

    /** A new player with these effects (id and amplifier pairs) logs in. */
    static int infection(Object... effects) {
        String name = name();
        ServerPlayer player = HOST.join(name);
        // Effects come in id and amplifier pairs, so an odd count fails at effects[i + 1], and a
        // wrong type fails the casts.
        for (int i = 0; i < effects.length; i += 2) HOST.effect(name, (String) effects[i], (Integer) effects[i + 1]);
        // ExampleHost.join already posted a login before any effect was added, so it is posted
        // again to have the effects counted.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return stats(player).infection;
    }

    @Test
    void loginSendsDayAndInfectionToTheClient() {
        // Zeroes the client data so the values checked below can only come from this login.
        ClientScoreboardData.set(0, 0, 0, 0);
        // 2 * 24000 = 48000 is two full days of day time, and the test expects day 3, so counting
        // starts at day 1.
        HOST.server.m_129783_().m_8615_(2 * 24000L);
        HOST.effect("Alex", "infectious:infection", 0);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(ALEX));
        assertEquals(3, ClientScoreboardData.day);
        assertEquals(66, ClientScoreboardData.infection);
    }

    @Test
    void aKillCountsForTheKillerAndADeathForTheVictim() {
        String victim = name();
        ServerPlayer victimPlayer = HOST.join(victim);
        // Alex's kills keep growing across tests in the shared run, so only the increase is
        // checked.
        int kills = stats(ALEX).kills;
        HOST.kill("Alex", victim);
        assertEquals(kills + 1, stats(ALEX).kills);
        // The victim is a fresh name, so its death count starts at zero.
        assertEquals(1, stats(victimPlayer).deaths);
        // The client data follows Alex, the player on this client, so it shows Alex's new total.
        assertEquals(kills + 1, ClientScoreboardData.kills);
    }

    @Test
    void killRules() {
        String name = name();
        ServerPlayer player = HOST.join(name);
        // A player killing itself gets the death but no kill.
        HOST.kill(name, name);
        assertEquals(0, stats(player).kills);
        assertEquals(1, stats(player).deaths);

        // "zombie" has not joined, so ExampleHost treats it as a mob; with each counter off,
        // neither count changes.
        with(ServerConfig.ENABLE_KILL_COUNTER, false, () -> HOST.kill(name, "zombie"));
        with(ServerConfig.ENABLE_DEATH_COUNTER, false, () -> HOST.kill("zombie", name));
        assertEquals(0, stats(player).kills);
        assertEquals(1, stats(player).deaths);
    }

    @Test
    void syncRunsOnceEveryIntervalOfEndTicks() {
        int interval = ServerConfig.SYNC_INTERVAL_TICKS.get();
        // Other tests tick too, so first catch up with the shared counter.
        ClientScoreboardData.set(-1, 0, 0, 0);
        // Ticks until a sync overwrites the -1 sentinel, or a whole interval has passed, so the
        // shared counter then sits just after a sync.
        for (int i = 0; i < interval && ClientScoreboardData.kills == -1; i++) HOST.tick(1);
        ClientScoreboardData.set(-1, 0, 0, 0);
        // A full interval of START ticks is posted on its own; the checks below show these do not
        // count toward the next sync.
        for (int i = 0; i < interval; i++) MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, HOST.server));
        // With the configured 60, 59 end ticks leave the sentinel in place and the 60th brings the
        // sync.
        HOST.tick(interval - 1);
        assertEquals(-1, ClientScoreboardData.kills);
        HOST.tick(1);
        assertNotEquals(-1, ClientScoreboardData.kills);
    }

    @Test
    void infectionComesFromTheConfiguredEffects() {
        assertEquals(33, infection("apocalypsenow:infection", 0));
    }

    @Test
    void infectionRules() {
        assertEquals(86, infection("infectious:infection", 2));
        assertEquals(100, infection("zombie_extreme:infection", 1));
        assertEquals(83, infection("apocalypsenow:infection", 5, "infectious:infection", 0));
        // Bad and unregistered ids are skipped, and an id past the values counts its amplifier alone.
        with(ServerConfig.INFECTION_EFFECT_IDS, List.of("Not An Id", "test:unregistered", "test:plague"),
                () -> with(ServerConfig.INFECTION_EFFECT_VALUES, List.of(90, 90), () -> assertEquals(30, infection("test:plague", 3))));
    }

    @Test
    void savedStatsSurviveASaveAndAReload() {
        // Changes Alex's stats first, so there is a new death count to save.
        HOST.kill("zombie", "Alex");
        int deaths = stats(ALEX).deaths;
        HOST.save();
        // A new server on the same folder starts with an empty data cache, so these stats can only
        // come from the saved file.
        MinecraftServer reloaded = new MinecraftServer(GAME.resolve("world").toFile());
        assertEquals(deaths, TorrevexSavedData.get(reloaded.m_129783_()).getStats(ALEX.m_20148_()).deaths);
    }

    @Test
    void aSavedKeyThatIsNotAUuidIsSkipped() {
        CompoundTag players = new CompoundTag();
        // A key that cannot be parsed as a UUID sits beside a valid one; loading must skip it and
        // still read Alex's entry.
        players.m_128365_("not-a-uuid", new PlayerStats(5, 0, 1, 0).save());
        players.m_128365_(ALEX.m_20148_().toString(), new PlayerStats(7, 0, 1, 0).save());
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("Players", players);
        assertEquals(7, TorrevexSavedData.load(tag).getStats(ALEX.m_20148_()).kills);
    }

    @Test
    void configFilesWrittenBeforeLoadingTakeEffect() {
        // Both values come from the config files written before the host started.
        assertEquals(60, ServerConfig.SYNC_INTERVAL_TICKS.get());
        assertEquals(20, ClientConfig.HUD_X_OFFSET.get());
    }

    @Test
    void hudDrawsItsLinesInOrderOverThePanel() {
        ClientScoreboardData.set(3, 4, 5, 60);
        // The blank custom line is skipped.
        assertEquals(List.of("pushPose", "translate 283.0 8.0 0.0", "scale 1.0 1.0 1.0", "setColor 1.00 1.00 1.00 0.24",
                "blit torrevex_scoreboard:textures/gui/hud_panel.png at 0,0 uv 0.0,0.0 size 124x94 of 124x94", "setColor 1.00 1.00 1.00 1.00",
                "drawString \"TORREVEX\" at 38,7 #FF777777", "drawString \"Day: 5\" at 9,20 #FFE6E0D0", "drawString \"Kills: 3\" at 9,33 #FF75C878",
                "drawString \"Deaths: 4\" at 9,46 #FFE6E0D0", "drawString \"Infection: 60%\" at 9,59 #FFFFA030",
                "drawString \"Safe Zone: Offline\" at 9,72 #FF909090", "popPose"), HOST.hud());
    }

    @Test
    void infectionColourChangesAt25And50And80() {
        // Each threshold is checked on both sides: 24 and 25, 49 and 50, 79 and 80.
        int[][] cases = {{24, 0xFF75C878}, {25, 0xFFFFFF55}, {49, 0xFFFFFF55}, {50, 0xFFFFA030}, {79, 0xFFFFA030}, {80, 0xFFFF3030}};
        for (int[] c : cases) {
            ClientScoreboardData.set(0, 0, 1, c[0]);
            assertTrue(HOST.hud().contains(String.format("drawString \"Infection: %d%%\" at 9,59 #%08X", c[0], c[1])), "at " + c[0]);
        }
    }

    @Test
    void hudDrawsNothingWhenOffHiddenOrOutsideAWorld() {
        with(ClientConfig.SHOW_HUD, false, () -> assertEquals(List.of(), HOST.hud()));
        Minecraft minecraft = Minecraft.m_91087_();
        // f_92062_ is hideGui, the setting the F1 key toggles.
        minecraft.f_91066_.f_92062_ = true;
        assertEquals(List.of(), HOST.hud());
        minecraft.f_91066_.f_92062_ = false;
        LocalPlayer player = minecraft.f_91074_;
        // A null client player means being outside a world; each setting is put back so later
        // tests still draw.
        minecraft.f_91074_ = null;
        assertEquals(List.of(), HOST.hud());
        minecraft.f_91074_ = player;
    }

    @Test
    void withoutTheTextureThePanelIsFilledAtPanelAlpha() {
        // An alpha of 128 is 0x80, the top byte of the fill colour, and the fill covers the same
        // 124x94 area as the texture blit.
        with(ClientConfig.SHOW_BACKGROUND_TEXTURE, false,
                () -> with(ClientConfig.PANEL_ALPHA, 128, () -> assertTrue(HOST.hud().contains("fill 0,0 to 124,94 #80050708"))));
    }
}
