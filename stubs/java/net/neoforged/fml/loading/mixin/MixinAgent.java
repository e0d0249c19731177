// Stand-in for the game's launcher: a Java agent that boots Mixin and weaves mixins into every class as it loads.
package net.neoforged.fml.loading.mixin;

import java.io.*;
import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.extensibility.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent implements ClassFileTransformer {

    private static final Pattern CONFIG_LINE = Pattern.compile("^config\\s*=\\s*\"([^\"]+)\"");
    private static final String[] SKIPPED = {
        "java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/", "org/objectweb/asm/",
        "net/neoforged/fml/loading/mixin/", "org/junit/", "org/apache/maven/", "com/google/",
    };
    private static final List<String> FAILURES = new CopyOnWriteArrayList<>();
    private static final ThreadLocal<Boolean> TRANSFORMING = ThreadLocal.withInitial(() -> false);

    private final IMixinTransformer transformer;

    private MixinAgent(IMixinTransformer transformer) { this.transformer = transformer; }

    /** Every class whose mixins failed, as {@code className + ": " + throwable}; such a class loads unmixed. */
    public static List<String> failures() { return Collections.unmodifiableList(FAILURES); }

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        // The side is fixed to CLIENT, so client-only mixins apply, whereas the game's launcher
        // sets the side from where it runs.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Mixins.registerErrorHandlerClass(Strict.class.getName());
        for (String config : findConfigs()) {
            Mixins.addConfiguration(config);
        }
        // Configs apply only in the DEFAULT phase, and MixinEnvironment.gotoPhase is private.
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

        if (StandInMixinService.transformerFactory == null) {
            throw new IllegalStateException("Mixin offered no transformer factory to the stand-in service");
        }
        instrumentation.addTransformer(new MixinAgent(StandInMixinService.transformerFactory.createTransformer()));
    }

    /** The {@code config = "..."} lines of the {@code [[mixins]]} entries of every META-INF/neoforge.mods.toml. */
    private static List<String> findConfigs() throws IOException {
        List<String> configs = new ArrayList<>();
        for (URL toml : Collections.list(ClassLoader.getSystemResources("META-INF/neoforge.mods.toml"))) {
            try (InputStream in = toml.openStream()) {
                boolean inMixins = false;
                for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\\R")) {
                    line = line.strip();
                    if (line.startsWith("[")) {
                        // Lines are matched by pattern rather than parsed as TOML, so a config is
                        // found only when written as config = "..." on its own line inside a
                        // [[mixins]] table.
                        inMixins = line.replace(" ", "").startsWith("[[mixins]]");
                    } else if (inMixins) {
                        Matcher matcher = CONFIG_LINE.matcher(line);
                        if (matcher.find()) {
                            configs.add(matcher.group(1));
                        }
                    }
                }
            }
        }
        return configs;
    }

    @Override
    public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain,
            byte[] bytes) {
        // A class first loaded while another is being transformed on the same thread is passed
        // through unmixed, as are classes under the skipped prefixes.
        if (loader == null || className == null || TRANSFORMING.get()
                || Arrays.stream(SKIPPED).anyMatch(className::startsWith)) {
            return null;
        }
        TRANSFORMING.set(true);
        try {
            String name = className.replace('/', '.');
            byte[] result = transformer.transformClassBytes(name, name, bytes);
            return result == bytes ? null : result;
        } catch (Throwable t) {
            FAILURES.add(className + ": " + t);
            System.err.println("[MixinAgent] mixins failed for " + className + ", it loads unmixed:");
            t.printStackTrace();
            return null;
        } finally {
            TRANSFORMING.set(false);
        }
    }

    /**
     * Mixin only warns about a failing mixin whose config is not {@code "required": true}; this makes every
     * such failure an error, so it reaches {@link #transform} and {@link #failures()}.
     */
    public static final class Strict implements IMixinErrorHandler {
        @Override
        public ErrorAction onPrepareError(IMixinConfig config, Throwable t, IMixinInfo mixin, ErrorAction action) { return ErrorAction.ERROR; }

        @Override
        public ErrorAction onApplyError(String target, Throwable t, IMixinInfo mixin, ErrorAction action) { return ErrorAction.ERROR; }
    }
}
