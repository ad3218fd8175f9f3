// Stand-in for Minecraft's LivingEntity: an entity with active mob effects.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;

public class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();

    public LivingEntity(UUID uuid) {
        super(uuid);
    }

    /** addEffect: replaces any instance of the same effect. */
    public void m_7292_(MobEffectInstance instance) {
        effects.put(instance.m_19544_(), instance);
    }

    public MobEffectInstance m_21124_(MobEffect effect) {
        return effects.get(effect);
    }
}
