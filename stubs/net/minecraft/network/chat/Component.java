// Stand-in for Minecraft's Component; a translatable one reads as its key.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    Style getStyle();

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, new Style(0xFFFFFF));
    }

    static MutableComponent m_237115_(String key) {
        return m_237113_(key);
    }
}
