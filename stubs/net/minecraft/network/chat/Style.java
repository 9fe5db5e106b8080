// Stand-in for Minecraft's Style.
package net.minecraft.network.chat;

public record Style(int color) {
    public Style m_178520_(int rgb) {
        return new Style(rgb);
    }
}
