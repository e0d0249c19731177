// Stand-in for NeoForge: a config spec of sections and values with defaults and ranges, read from and written to a TOML file.
package net.neoforged.neoforge.common;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.Supplier;

/**
 * Reads only [section] headers and flat key = value lines instead of parsing TOML through
 * NightConfig as NeoForge does, and it loads through a direct call to load rather than through the
 * framework's config handling.
 */
public class ModConfigSpec {
    private final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    public void load(Path file) {
        Map<String, String> read = new HashMap<>();
        try {
            if (Files.exists(file)) {
                String section = "";
                for (String line : Files.readAllLines(file)) {
                    line = line.trim();
                    if (line.startsWith("[")) {
                        section = line.substring(1, line.length() - 1) + ".";
                    } else if (!line.isEmpty() && !line.startsWith("#") && line.contains("=")) {
                        // Quoted strings and trailing # comments stay in the raw text in this
                        // stub, so such a value fails to parse and the default is used, unlike
                        // real TOML.
                        read.put(section + line.substring(0, line.indexOf('=')).trim(), line.substring(line.indexOf('=') + 1).trim());
                    }
                }
            }
            boolean corrected = false;
            for (ConfigValue<?> value : values) {
                corrected |= !value.load(read.get(value.path));
            }
            if (corrected) {
                Files.createDirectories(file.getParent());
                Files.writeString(file, write());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private String write() {
        StringBuilder out = new StringBuilder();
        String section = null;
        for (ConfigValue<?> value : values) {
            String valueSection = value.path.substring(0, value.path.lastIndexOf('.'));
            if (!valueSection.equals(section)) {
                section = valueSection;
                out.append(out.isEmpty() ? "" : "\n").append('[').append(section).append("]\n");
            }
            if (value.comment != null) {
                out.append("\t#").append(value.comment).append('\n');
            }
            out.append('\t').append(value.path.substring(section.length() + 1)).append(" = ").append(value.get()).append('\n');
        }
        return out.toString();
    }

    public static class Builder {
        private final Deque<String> path = new ArrayDeque<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        /**
         * A pending comment is not attached to the section in this stub and passes on to the next
         * value defined, whereas NeoForge gives it to the pushed section.
         */
        public Builder push(String name) {
            path.addLast(name);
            return this;
        }

        public Builder pop() {
            path.removeLast();
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) { return add(new BooleanValue(defaultValue), name); }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(defaultValue, min, max), name);
        }

        private <V extends ConfigValue<?>> V add(V value, String name) {
            value.path = String.join(".", path) + "." + name;
            value.comment = comment;
            comment = null;
            values.add(value);
            return value;
        }

        public ModConfigSpec build() { return new ModConfigSpec(List.copyOf(values)); }
    }

    public abstract static class ConfigValue<T> implements Supplier<T> {
        private final T defaultValue;
        private T value;
        String path;
        String comment;

        ConfigValue(T defaultValue) { this.defaultValue = defaultValue; }

        /** Takes the read text when valid; otherwise the default, answering false so the file is corrected. */
        boolean load(String text) {
            T parsed = text == null ? null : parse(text);
            value = parsed != null ? parsed : defaultValue;
            return parsed != null;
        }

        abstract T parse(String text);

        @Override
        public T get() {
            if (value == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded.");
            }
            return value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean defaultValue) { super(defaultValue); }

        @Override
        Boolean parse(String text) { return text.equals("true") || text.equals("false") ? Boolean.valueOf(text) : null; }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        private final double min;
        private final double max;

        DoubleValue(double defaultValue, double min, double max) {
            super(defaultValue);
            this.min = min;
            this.max = max;
        }

        @Override
        Double parse(String text) {
            try {
                double parsed = Double.parseDouble(text);
                return parsed >= min && parsed <= max ? parsed : null;
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }
}
