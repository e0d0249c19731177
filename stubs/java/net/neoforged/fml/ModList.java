// Stand-in for NeoForge: which mods are loaded: this mod and the stand-in mods in stubs/.
package net.neoforged.fml;

import java.util.Set;

public final class ModList {
    private static final ModList INSTANCE = new ModList(Set.of("minecraft", "neoforge", "createtimes_compat",
            "apotheosis", "apothic_attributes", "curios", "gateways", "irons_spellbooks", "fdlib", "fdbosses",
            "block_factorys_bosses", "simulated", "gateway_of_doom"));
    private final Set<String> modIds;

    private ModList(Set<String> modIds) { this.modIds = modIds; }

    public static ModList get() { return INSTANCE; }

    public boolean isLoaded(String modId) { return modIds.contains(modId); }

    public Set<String> getModIds() { return modIds; }
}
