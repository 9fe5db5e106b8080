// Stand-in for Forge's mod loader and event bus.
package net.minecraftforge.fml;

import com.google.gson.*;

import java.io.InputStream;
import java.lang.instrument.ClassDefinition;
import java.lang.reflect.Method;
import java.nio.file.*;
import java.util.*;
import java.util.jar.Manifest;
import java.util.stream.Stream;

import net.bytebuddy.agent.ByteBuddyAgent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;

public final class ModLoader {
    private static final Set<Class<?>> SUBSCRIBERS = new LinkedHashSet<>();

    private ModLoader() {}

    public static void load(Class<?> modClass) throws Exception {
        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (InputStream in = Files.newInputStream(root.resolve("META-INF/MANIFEST.MF"))) {
            for (String config : new Manifest(in).getMainAttributes().getValue("MixinConfigs").split(",")) {
                applyMixins(root, config.trim());
            }
        }
        try (Stream<Path> files = Files.walk(root.resolve(modClass.getPackageName().replace('.', '/')))) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(".class", "").replace('/', '.');
                Class<?> type = Class.forName(name, false, modClass.getClassLoader());
                // Takes every annotated class whatever its modid; Forge registers it for the named
                // mod on the bus the annotation picks.
                if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                    SUBSCRIBERS.add(type);
                }
            }
        }
        ModLoadingContext.activeModId = modClass.getAnnotation(Mod.class).value();
        modClass.getConstructor().newInstance();
    }

    /**
     * Invokes each matching static handler directly, without the priorities and cancellation of
     * Forge's event bus.
     */
    public static void post(Object event) throws Exception {
        for (Class<?> subscriber : SUBSCRIBERS) {
            for (Method method : subscriber.getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(null, event);
                }
            }
        }
    }

    // Makes each static @Accessor("X") return the @Mixin target's field X, read from the class file.
    private static void applyMixins(Path root, String config) throws Exception {
        JsonObject json = JsonParser.parseString(Files.readString(root.resolve(config))).getAsJsonObject();
        for (JsonElement mixin : json.getAsJsonArray("mixins")) {
            String name = json.get("package").getAsString() + "." + mixin.getAsString();
            ClassNode node = new ClassNode();
            new ClassReader(Files.readAllBytes(root.resolve(name.replace('.', '/') + ".class"))).accept(node, 0);
            Type target = ((List<Type>) node.invisibleAnnotations.get(0).values.get(1)).get(0);
            for (MethodNode method : node.methods) {
                for (AnnotationNode accessor : Objects.requireNonNullElse(method.visibleAnnotations, List.<AnnotationNode>of())) {
                    if (accessor.desc.endsWith("/Accessor;") && (method.access & Opcodes.ACC_STATIC) != 0) {
                        Type returned = Type.getReturnType(method.desc);
                        method.instructions.clear();
                        method.instructions.add(new FieldInsnNode(Opcodes.GETSTATIC, target.getInternalName(),
                                (String) accessor.values.get(1), returned.getDescriptor()));
                        method.instructions.add(new InsnNode(returned.getOpcode(Opcodes.IRETURN)));
                    }
                }
            }
            ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
            node.accept(writer);
            // Redefines the already loaded class through an agent, while Mixin rewrites classes as
            // they are first loaded.
            ByteBuddyAgent.install().redefineClasses(new ClassDefinition(Class.forName(name), writer.toByteArray()));
        }
    }
}
