// Stand-in for NeoForge: a named way to remove an effect.
package net.neoforged.neoforge.common;

public record EffectCure(String name) {
    public static EffectCure get(String name) { return new EffectCure(name); }
}
