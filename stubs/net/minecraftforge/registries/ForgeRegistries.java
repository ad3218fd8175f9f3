// Stand-in for Forge's ForgeRegistries: the game's objects by id; only mob effects here.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;

public class ForgeRegistries {
    public static final Registry<MobEffect> MOB_EFFECTS = new Registry<>();

    public static class Registry<V> {
        private final Map<ResourceLocation, V> values = new HashMap<>();

        public void register(ResourceLocation id, V value) {
            values.put(id, value);
        }

        /** Null for an id that nobody registered. */
        public V getValue(ResourceLocation id) {
            return values.get(id);
        }
    }
}
