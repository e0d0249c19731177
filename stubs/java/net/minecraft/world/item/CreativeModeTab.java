// Stand-in for Minecraft: a creative tab: title, icon, and the items its generator lists.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component displayName;
    private final Supplier<ItemStack> iconGenerator;
    private final DisplayItemsGenerator displayItemsGenerator;
    private final List<ItemStack> displayItems = new ArrayList<>();

    private CreativeModeTab(Builder builder) {
        this.displayName = builder.displayName;
        this.iconGenerator = builder.iconGenerator;
        this.displayItemsGenerator = builder.displayItemsGenerator;
    }

    public static Builder builder() { return new Builder(); }

    public Component getDisplayName() { return displayName; }

    public ItemStack getIconItem() { return iconGenerator.get(); }

    public void buildContents(ItemDisplayParameters parameters) {
        displayItems.clear();
        // No BuildCreativeModeTabContentsEvent is posted, unlike NeoForge, so only this
        // generator's items are listed.
        displayItemsGenerator.accept(parameters, item -> displayItems.add(new ItemStack(item)));
    }

    public List<ItemStack> getDisplayItems() { return displayItems; }

    public record ItemDisplayParameters(boolean hasPermissions) {
    }

    public interface Output {
        void accept(ItemLike item);
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public static class Builder {
        private Component displayName = Component.literal("");
        private Supplier<ItemStack> iconGenerator = () -> ItemStack.EMPTY;
        private DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> {
        };

        public Builder title(Component title) {
            this.displayName = title;
            return this;
        }

        public Builder icon(Supplier<ItemStack> icon) {
            this.iconGenerator = icon;
            return this;
        }

        public Builder displayItems(DisplayItemsGenerator generator) {
            this.displayItemsGenerator = generator;
            return this;
        }

        public CreativeModeTab build() { return new CreativeModeTab(this); }
    }
}
