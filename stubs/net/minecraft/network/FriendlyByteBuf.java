// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.*;

import net.minecraft.resources.ResourceLocation;

public record FriendlyByteBuf(ByteBuffer bytes) {
    public <K, V> void m_236831_(Map<K, V> map, BiConsumer<FriendlyByteBuf, K> keys, BiConsumer<FriendlyByteBuf, V> values) {
        // Sizes and string lengths go out as 4-byte ints here, while Minecraft's FriendlyByteBuf
        // writes VarInts.
        bytes.putInt(map.size());
        map.forEach((key, value) -> {
            keys.accept(this, key);
            values.accept(this, value);
        });
    }

    public <K, V> Map<K, V> m_236847_(Function<FriendlyByteBuf, K> keys, Function<FriendlyByteBuf, V> values) {
        Map<K, V> map = new HashMap<>();
        for (int i = bytes.getInt(); i > 0; i--) {
            map.put(keys.apply(this), values.apply(this));
        }
        return map;
    }

    public void m_130085_(ResourceLocation location) {
        m_130070_(location.toString());
    }

    public ResourceLocation m_130281_() {
        return new ResourceLocation(m_130277_());
    }

    public void m_130070_(String text) {
        byte[] utf = text.getBytes(StandardCharsets.UTF_8);
        bytes.putInt(utf.length).put(utf);
    }

    public String m_130277_() {
        byte[] utf = new byte[bytes.getInt()];
        bytes.get(utf);
        return new String(utf, StandardCharsets.UTF_8);
    }
}
