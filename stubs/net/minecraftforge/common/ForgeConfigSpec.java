// Stand-in for Forge's ForgeConfigSpec: a refused value gives the default.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.Config;

import java.util.*;
import java.util.function.*;

public class ForgeConfigSpec {
    public Config config;

    public interface ConfigValue<T> {
        T get();
    }

    public interface IntValue extends ConfigValue<Integer> {
    }

    public interface BooleanValue extends ConfigValue<Boolean> {
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> path = new ArrayList<>();

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        /**
         * Comments are dropped; Forge writes them into the config file.
         */
        public Builder comment(String... comment) {
            return this;
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return value(name, defaultValue, value -> value instanceof Integer i && i >= min && i <= max)::get;
        }

        public <T> ConfigValue<List<? extends T>> defineList(String name, Supplier<List<? extends T>> defaultValue,
                Predicate<Object> elementValidator) {
            return value(name, defaultValue.get(), value -> value instanceof List<?> list && list.stream().allMatch(elementValidator));
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return value(name, defaultValue, value -> value instanceof Boolean)::get;
        }

        public ForgeConfigSpec build() {
            return spec;
        }

        private <T> ConfigValue<T> value(String name, T defaultValue, Predicate<Object> valid) {
            List<String> at = new ArrayList<>(path);
            at.add(name);
            // Reads the parsed file on every get and never writes corrections back, while Forge
            // corrects invalid entries in the file.
            return () -> Optional.ofNullable(spec.config.<T>get(at)).filter(valid).orElse(defaultValue);
        }
    }
}
