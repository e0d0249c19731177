// Stand-in for Mojang's Brigadier: fluent builder for a literal command node.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.*;
import java.util.*;
import java.util.function.Predicate;

/**
 * Unlike Brigadier's builder, this stub has no redirect, fork or modifier, so built nodes never
 * redirect and then() never refuses a child.
 */
public class LiteralArgumentBuilder<S> {
    private final String literal;
    private final List<CommandNode<S>> children = new ArrayList<>();
    private Predicate<S> requirement = s -> true;
    private Command<S> command;

    protected LiteralArgumentBuilder(String literal) { this.literal = literal; }

    public static <S> LiteralArgumentBuilder<S> literal(String name) { return new LiteralArgumentBuilder<>(name); }

    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) {
        children.add(child.build());
        return this;
    }

    public LiteralArgumentBuilder<S> requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return this;
    }

    public LiteralArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }

    public LiteralCommandNode<S> build() {
        LiteralCommandNode<S> node = new LiteralCommandNode<>(literal, command, requirement);
        // This goes through this stub's CommandNode.addChild, which puts by name, so a later child
        // with the same literal replaces an earlier one. Brigadier instead merges it into the
        // existing node, adding its children and taking its command if set.
        for (CommandNode<S> child : children) {
            node.addChild(child);
        }
        return node;
    }
}
