// Stand-in for Forge's ForgeConfigSpec: values by dotted path, read from a TOML config when they pass their check.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();
    private CommentedConfig config = CommentedConfig.inMemory();

    /** Takes the loaded config, and gives it every missing value at its default, with its comment. */
    public void setConfig(CommentedConfig config) {
        for (ConfigValue<?> value : values) {
            if (!config.contains(value.path)) config.set(value.path, value.defaultValue.get());
            if (value.comment != null) config.setComment(value.path, value.comment);
        }
        this.config = config;
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> section = new ArrayList<>();
        private String comment;

        /**
         * A pending comment stays for the next defined value instead of going to this section,
         * unlike Forge, where push gives the pending comment to the section.
         */
        public Builder push(String name) {
            section.add(name);
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public BooleanValue define(String key, boolean defaultValue) {
            return new BooleanValue(this, key, () -> defaultValue, raw -> raw instanceof Boolean);
        }

        public IntValue defineInRange(String key, int defaultValue, int min, int max) {
            return new IntValue(this, key, () -> defaultValue, raw -> raw instanceof Integer value && value >= min && value <= max);
        }

        public DoubleValue defineInRange(String key, double defaultValue, double min, double max) {
            return new DoubleValue(this, key, () -> defaultValue, raw -> raw instanceof Number value && value.doubleValue() >= min && value.doubleValue() <= max);
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(List<String> key, Supplier<List<? extends T>> defaultSupplier, Predicate<Object> elementValidator) {
            return new ConfigValue<>(this, String.join(".", key), defaultSupplier, raw -> raw instanceof List<?> list && list.stream().allMatch(elementValidator));
        }

        public ForgeConfigSpec build() {
            return spec;
        }
    }

    public static class ConfigValue<T> {
        private final ForgeConfigSpec spec;
        private final List<String> path;
        private final String comment;
        private final Supplier<T> defaultValue;
        private final Predicate<Object> check;

        /** Takes the builder's section and pending comment, and adds itself to its spec. */
        ConfigValue(Builder builder, String key, Supplier<T> defaultValue, Predicate<Object> check) {
            spec = builder.spec;
            path = new ArrayList<>(builder.section);
            path.addAll(List.of(key.split("\\.")));
            comment = builder.comment;
            builder.comment = null;
            this.defaultValue = defaultValue;
            this.check = check;
            spec.values.add(this);
        }

        /** The value from the config when it passes its check, else the default. */
        public T get() {
            // Reads the live config on every call, with no cache; before setConfig it reads an
            // empty in-memory config and so gives the default, whereas Forge throws when a value
            // is read before its config is loaded.
            Object raw = spec.config.get(path);
            return check.test(raw) ? convert(raw) : defaultValue.get();
        }

        public void set(T value) {
            spec.config.set(path, value);
        }

        @SuppressWarnings("unchecked")
        T convert(Object raw) {
            return (T) raw;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(Builder builder, String key, Supplier<Boolean> defaultValue, Predicate<Object> check) {
            super(builder, key, defaultValue, check);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(Builder builder, String key, Supplier<Integer> defaultValue, Predicate<Object> check) {
            super(builder, key, defaultValue, check);
        }
    }

    /** A whole number in the file counts as a double too. */
    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(Builder builder, String key, Supplier<Double> defaultValue, Predicate<Object> check) {
            super(builder, key, defaultValue, check);
        }

        @Override
        Double convert(Object raw) {
            return ((Number) raw).doubleValue();
        }
    }
}
