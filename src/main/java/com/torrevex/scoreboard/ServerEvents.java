/*
 * Tracks per-player kills, deaths, world day and infection on the server and pushes them to that
 * player. Login, death events and a periodic end-of-tick sweep over all online players end the
 * same way: updateWorldStats refreshes day and infection, then NetworkHandler.syncTo runs for that
 * player.
 */
package com.torrevex.scoreboard;

import com.torrevex.scoreboard.config.ServerConfig;
import com.torrevex.scoreboard.data.TorrevexSavedData;
import com.torrevex.scoreboard.data.PlayerStats;
import com.torrevex.scoreboard.network.NetworkHandler;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class ServerEvents {
    /**
     * Counts END-phase ticks since the last sweep, on the single instance registered at mod
     * construction.
     */
    private int tickCounter = 0;

    @SubscribeEvent
    public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // Fills day and infection at once, so a joining player need not wait for the next
            // sweep.
            updateWorldStats(player);
            NetworkHandler.syncTo(player);
        }
    }

    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent event) {
        LivingEntity entity = event.getEntity();

        // Both branches can fire for one death: a player killed by another player gains a death,
        // and the killer gains a kill.
        if (entity instanceof ServerPlayer deadPlayer && ServerConfig.ENABLE_DEATH_COUNTER.get()) {
            PlayerStats stats = getStats(deadPlayer);
            stats.deaths++;
            updateWorldStats(deadPlayer);
            NetworkHandler.syncTo(deadPlayer);
        }

        Entity killer = event.getSource().m_7639_();
        // The != check keeps a player's own death from also counting as a kill.
        if (killer instanceof ServerPlayer killerPlayer && killerPlayer != entity && ServerConfig.ENABLE_KILL_COUNTER.get()) {
            PlayerStats stats = getStats(killerPlayer);
            stats.kills++;
            updateWorldStats(killerPlayer);
            NetworkHandler.syncTo(killerPlayer);
        }
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        tickCounter++;
        // With the default of 40, every 40th tick triggers a sweep; because the check is < rather
        // than !=, lowering the setting mid-count still triggers on the next tick.
        if (tickCounter < ServerConfig.SYNC_INTERVAL_TICKS.get()) return;
        tickCounter = 0;

        for (ServerPlayer player : event.getServer().m_6846_().m_11314_()) {
            updateWorldStats(player);
            NetworkHandler.syncTo(player);
        }
    }

    private PlayerStats getStats(ServerPlayer player) {
        return TorrevexSavedData.get(player.m_284548_()).getStats(player.m_20148_());
    }

    private void updateWorldStats(ServerPlayer player) {
        PlayerStats stats = getStats(player);
        // Example: a day time of 50000 gives 50000 / 24000 = 2, so day 3; values 0 to 23999 all
        // give day 1.
        long dayTime = player.m_284548_().m_46468_();
        // A Minecraft day lasts 24000 ticks; days are counted from 1
        stats.day = (dayTime / 24000L) + 1L;
        stats.infection = calculateInfectionFromEffects(player);
        TorrevexSavedData.get(player.m_284548_()).m_77762_();
    }

    private int calculateInfectionFromEffects(ServerPlayer player) {
        int infection = 0;

        List<? extends String> ids = ServerConfig.INFECTION_EFFECT_IDS.get();
        List<? extends Integer> values = ServerConfig.INFECTION_EFFECT_VALUES.get();

        // Ids and values pair by index; an id with no value at its index gets base 0, and values
        // past the last id are never read.
        for (int i = 0; i < ids.size(); i++) {
            String effectId = ids.get(i);
            int baseValue = i < values.size() ? values.get(i) : 0;

            // An id that fails to parse, is not in the effect registry, or is not active on the
            // player adds nothing.
            ResourceLocation location = ResourceLocation.m_135820_(effectId);
            if (location == null) continue;

            MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(location);
            if (effect == null) continue;

            MobEffectInstance instance = player.m_21124_(effect);
            if (instance == null) continue;

            int amplifierBonus = instance.m_19564_() * 10;
            // Example: base 66 with m_19564_ returning 2 gives 66 + 20 = 86; base 100 with 4 gives
            // 140, clamped to 100.
            int value = Math.min(100, Math.max(0, baseValue + amplifierBonus));
            // The highest single value wins rather than a sum, and a player with none of the
            // effects gets 0.
            infection = Math.max(infection, value);
        }

        return infection;
    }
}
