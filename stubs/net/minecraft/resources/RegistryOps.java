// Stand-in for Minecraft's RegistryOps.
package net.minecraft.resources;

import com.mojang.serialization.DynamicOps;

import net.minecraft.core.RegistryAccess;

public record RegistryOps<T>() implements DynamicOps<T> {
    /**
     * Drops delegate and registries; Minecraft's RegistryOps wraps them.
     */
    public static <T> RegistryOps<T> m_255058_(DynamicOps<T> delegate, RegistryAccess registries) {
        return new RegistryOps<>();
    }
}
