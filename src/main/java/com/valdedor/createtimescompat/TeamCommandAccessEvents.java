/*
 * Opens the /team command to every command source. On each command registration it replaces the
 * requirement predicate on Brigadier's team node through reflection.
 */
package com.valdedor.createtimescompat;

import com.mojang.brigadier.tree.CommandNode;

import java.lang.reflect.Field;
import java.util.function.Predicate;

import net.minecraft.commands.CommandSourceStack;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public final class TeamCommandAccessEvents {
    /**
     * The field is cached after the first lookup, so the reflective search runs only once.
     */
    private static Field requirementField;

    private TeamCommandAccessEvents() {
    }

    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // Nothing changes when the root has no child named team.
        CommandNode<CommandSourceStack> team = event.getDispatcher().getRoot().getChild("team");
        if (team == null) {
            return;
        }

        // Replace the node's permission requirement so every source may use /team
        try {
            // A failed reflective access is ignored, which leaves the node's existing requirement
            // in place.
            requirementField().set(team, (Predicate<CommandSourceStack>) source -> true);
        } catch (ReflectiveOperationException ignored) {
        }
    }

    private static Field requirementField() throws NoSuchFieldException {
        if (requirementField != null) {
            return requirementField;
        }

        Field field = CommandNode.class.getDeclaredField("requirement");
        field.setAccessible(true);
        requirementField = field;
        return field;
    }
}
