// Stand-in for Minecraft: the formats applied to a text component.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.ChatFormatting;

public final class Style {
    public static final Style EMPTY = new Style(EnumSet.noneOf(ChatFormatting.class));
    private final Set<ChatFormatting> formats;

    private Style(Set<ChatFormatting> formats) { this.formats = Collections.unmodifiableSet(formats); }

    /**
     * Keeps both colours where Minecraft keeps only the later one.
     */
    public Style applyFormats(ChatFormatting... added) {
        EnumSet<ChatFormatting> all = EnumSet.noneOf(ChatFormatting.class);
        all.addAll(formats);
        all.addAll(java.util.List.of(added));
        return new Style(all);
    }
}
