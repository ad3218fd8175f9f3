// The game's part, played on the stand-ins in stubs/: loads the mod as Forge does on a client with its integrated server.
package host;

import com.torrevex.scoreboard.TorrevexScoreboard;
import com.torrevex.scoreboard.client.ClientHudOverlay;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;

/** Plays commands from standard input, one a line; its argument is the game folder (default run/). */
public class ExampleHost {
    public final List<IGuiOverlay> overlays;
    public final MinecraftServer server;
    private final Map<String, ServerPlayer> players = new HashMap<>();

    public ExampleHost(Path gameDir) {
        FMLEnvironment.dist = Dist.CLIENT;
        FMLEnvironment.gameDir = gameDir;
        new TorrevexScoreboard();

        // The loader registers a subscriber on the mod bus only when its bus is MOD and it is meant
        // for the running side.
        EventBus modBus = new EventBus();
        Mod.EventBusSubscriber subscriber = ClientHudOverlay.class.getAnnotation(Mod.EventBusSubscriber.class);
        if (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD && Arrays.asList(subscriber.value()).contains(FMLEnvironment.dist)) {
            modBus.register(ClientHudOverlay.class);
        }
        RegisterGuiOverlaysEvent registration = new RegisterGuiOverlaysEvent();
        modBus.post(registration);
        overlays = new ArrayList<>(registration.overlays().values());

        server = new MinecraftServer(gameDir.resolve("world").toFile());
    }

    public static void main(String[] args) throws Exception {
        ExampleHost host = new ExampleHost(Path.of(args.length > 0 ? args[0] : "run"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            host.run(line).forEach(System.out::println);
        }
        host.save();
    }

    /** Plays one command and gives the lines it prints. */
    public List<String> run(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0] + " " + words.length) {
                case "join 2" -> join(words[1]);
                case "effect 4" -> effect(words[1], words[2], Integer.parseInt(words[3]));
                case "kill 3" -> kill(words[1], words[2]);
                case "tick 2" -> tick(Integer.parseInt(words[1]));
                case "hud 1" -> {
                    return hud();
                }
                default -> {
                    return List.of("Unknown command: " + line);
                }
            }
        } catch (IllegalArgumentException e) {
            return List.of(e.getMessage());
        }
        return List.of();
    }

    private ServerPlayer player(String name) {
        ServerPlayer player = players.get(name);
        if (player == null) throw new IllegalArgumentException(name + " has not joined");
        return player;
    }

    /** The UUID comes from the name, so a name gets its saved stats back on the next start. */
    public ServerPlayer join(String name) {
        if (players.containsKey(name)) throw new IllegalArgumentException(name + " has already joined");
        UUID uuid = UUID.nameUUIDFromBytes(name.getBytes());
        ServerPlayer player = new ServerPlayer(server.m_129783_(), uuid);
        players.put(name, player);
        server.m_6846_().m_11314_().add(player);
        // The first to join plays on this client.
        if (Minecraft.m_91087_().f_91074_ == null) Minecraft.m_91087_().f_91074_ = new LocalPlayer(uuid);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /** Registers the effect the first time an id is named. */
    public void effect(String name, String id, int amplifier) {
        ServerPlayer player = player(name);
        ResourceLocation location = ResourceLocation.m_135820_(id);
        if (location == null) throw new IllegalArgumentException("Malformed effect id: " + id);
        MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(location);
        if (effect == null) {
            effect = new MobEffect();
            ForgeRegistries.MOB_EFFECTS.register(location, effect);
        }
        player.m_7292_(new MobEffectInstance(effect, amplifier));
    }

    /** Any name that has not joined is a mob. */
    public void kill(String killer, String victim) {
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(entity(victim), new DamageSource(entity(killer))));
    }

    private LivingEntity entity(String name) {
        return players.containsKey(name) ? players.get(name) : new LivingEntity(UUID.randomUUID());
    }

    public void tick(int count) {
        ServerLevel overworld = server.m_129783_();
        for (int i = 0; i < count; i++) {
            overworld.m_8615_(overworld.m_46468_() + 1);
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, server));
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, server));
        }
    }

    /** Draws every overlay on a GUI-scaled 854x480 window, and gives what GuiGraphics recorded. */
    public List<String> hud() {
        GuiGraphics graphics = new GuiGraphics();
        for (IGuiOverlay overlay : overlays) overlay.render(new ForgeGui(), graphics, 0.0F, 427, 240);
        return graphics.lines;
    }

    public void save() {
        server.m_129783_().m_8895_().m_78151_();
    }
}
