// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;

public record MutableComponent(String getString, Style getStyle) implements Component {
    /**
     * Drops the sibling's style, which Minecraft keeps on appended siblings.
     */
    public MutableComponent m_7220_(Component sibling) {
        return new MutableComponent(getString + sibling.getString(), getStyle);
    }

    public MutableComponent m_130938_(UnaryOperator<Style> styler) {
        return new MutableComponent(getString, styler.apply(getStyle));
    }
}
