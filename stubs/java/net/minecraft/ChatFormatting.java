// Stand-in for Minecraft: text colours and formats.
package net.minecraft;

public enum ChatFormatting {
    DARK_GRAY, GRAY, AQUA, GOLD, YELLOW, RED, ITALIC
}
