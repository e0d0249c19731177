// Stand-in for Minecraft: reads data/<namespace>/<directory>/**.json from the classpath, as the data packs of the loaded mods.
package net.minecraft.server.packs.resources;

import com.google.gson.*;
import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;

public final class ResourceManager {
    private ResourceManager() {
    }

    /**
     * A static classpath scan stands in for Minecraft's pack stack: there is no pack ordering or
     * reloading, and when two roots hold the same id, the root listed later wins.
     */
    public static Map<ResourceLocation, JsonElement> listJson(String directory) {
        Map<ResourceLocation, JsonElement> found = new TreeMap<>(java.util.Comparator.comparing(ResourceLocation::toString));
        try {
            Enumeration<URL> roots = ResourceManager.class.getClassLoader().getResources("data");
            for (URL root : Collections.list(roots)) {
                if (root.getProtocol().equals("jar")) {
                    try (FileSystem fs = FileSystems.newFileSystem(java.net.URI.create(root.toString().split("!")[0]), Map.of())) {
                        collect(fs.getPath("/data"), directory, found);
                    }
                } else {
                    collect(Paths.get(root.toURI()), directory, found);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }

    private static void collect(Path data, String directory, Map<ResourceLocation, JsonElement> found) throws IOException {
        try (Stream<Path> namespaces = Files.list(data)) {
            for (Path namespace : namespaces.toList()) {
                Path dir = namespace.resolve(directory);
                if (!Files.isDirectory(dir)) {
                    continue;
                }
                try (Stream<Path> files = Files.walk(dir)) {
                    for (Path file : files.filter(f -> f.toString().endsWith(".json")).toList()) {
                        String path = dir.relativize(file).toString().replace('\\', '/');
                        try (InputStream in = Files.newInputStream(file)) {
                            found.put(ResourceLocation.fromNamespaceAndPath(namespace.getFileName().toString().replace("/", ""), path.substring(0, path.length() - 5)),
                                    JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
                        }
                    }
                }
            }
        }
    }
}
