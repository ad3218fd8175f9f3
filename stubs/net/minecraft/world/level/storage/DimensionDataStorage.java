// Stand-in for Minecraft's DimensionDataStorage: a level's SavedData by name, one file each in its folder.
package net.minecraft.world.level.storage;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final File folder;

    public DimensionDataStorage(File folder) {
        this.folder = folder;
    }

    private File file(String name) {
        return new File(folder, name + ".dat");
    }

    /** computeIfAbsent: the instance held, else the one loaded from its file, else a new one. */
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        return (T) cache.computeIfAbsent(name, key -> {
            if (!file(key).exists()) return create.get();
            try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(file(key).toPath()))) {
                return load.apply((CompoundTag) in.readObject());
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("Unreadable saved data " + key, e);
            }
        });
    }

    /** save: writes every dirty instance to its file. */
    public void m_78151_() {
        folder.mkdirs();
        cache.forEach((name, data) -> data.m_77757_(file(name)));
    }
}
