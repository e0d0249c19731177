// Stand-in for Minecraft: a literal or translatable text with a style; getString resolves keys from the lang files.
package net.minecraft.network.chat;

import java.util.Arrays;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public final class MutableComponent implements Component {
    private final String text;
    private final Object[] args;
    private final boolean translatable;
    private Style style = Style.EMPTY;

    MutableComponent(String text, Object[] args, boolean translatable) {
        this.text = text;
        this.args = args;
        this.translatable = translatable;
    }

    public MutableComponent withStyle(ChatFormatting... formats) {
        this.style = style.applyFormats(formats);
        return this;
    }

    @Override
    public MutableComponent copy() {
        MutableComponent copy = new MutableComponent(text, args.clone(), translatable);
        copy.style = style;
        return copy;
    }

    @Override
    public String getString() {
        if (!translatable) {
            return text;
        }
        // Arguments go through String.format, which accepts more patterns than Minecraft's
        // translation parser, which allows only %s and %%.
        Object[] resolved = Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : String.valueOf(arg)).toArray();
        String pattern = Language.getInstance().getOrDefault(text);
        try {
            return String.format(pattern, resolved);
        } catch (java.util.IllegalFormatException e) {
            return pattern;
        }
    }
}
