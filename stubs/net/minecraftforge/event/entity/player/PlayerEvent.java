// Stand-in for Forge's PlayerEvent: PlayerLoggedInEvent is posted when a player joins.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.LivingEntity;

public class PlayerEvent {
    private final LivingEntity entity;

    public PlayerEvent(LivingEntity entity) {
        this.entity = entity;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public static class PlayerLoggedInEvent extends PlayerEvent {
        public PlayerLoggedInEvent(LivingEntity entity) {
            super(entity);
        }
    }
}
