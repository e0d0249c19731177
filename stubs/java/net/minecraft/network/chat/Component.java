// Stand-in for Minecraft: a text component.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    MutableComponent copy();

    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(key, args, true); }

    static MutableComponent literal(String text) { return new MutableComponent(text, new Object[0], false); }
}
