// Stand-in for Fabric Loader: a Java agent that applies fabric.mod.json's mixins and runs its entrypoints.
package net.fabricmc.loader;

import com.google.gson.*;
import java.io.*;
import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.*;
import net.fabricmc.api.ModInitializer;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Loader extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
    private static final List<JsonObject> MODS = new ArrayList<>();
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
    private static IMixinTransformer transformer;
    private static boolean started;

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        System.setProperty("mixin.service", Loader.class.getName());
        MixinBootstrap.init();
        for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            JsonObject mod = new JsonParser().parse(new InputStreamReader(url.openStream())).getAsJsonObject();
            MODS.add(mod);
            // Fabric Loader also takes objects with config and environment keys in this array;
            // this stub reads each entry only as a string.
            for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, Phase.INIT);
        gotoPhase.invoke(null, Phase.DEFAULT);
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> type, ProtectionDomain domain, byte[] bytes) {
                // Fabric Loader applies mixins to classes in any package, while this stub hands
                // only net/minecraft/ classes to the transformer.
                if (!name.startsWith("net/minecraft/")) return null;
                String className = name.replace('/', '.');
                try {
                    return transformer.transformClassBytes(className, className, bytes);
                } catch (Throwable e) {
                    e.printStackTrace();
                    return null;
                }
            }
        });
    }

    /** Runs each mod's main entrypoints, once per JVM. */
    public static synchronized void startServer() throws ReflectiveOperationException {
        if (started) return;
        started = true;
        // Fabric Loader also runs server entrypoints on a dedicated server and accepts adapter
        // objects or Class::member references. This stub runs only main entries, each naming a
        // class with a no-argument constructor.
        for (JsonObject mod : MODS)
            for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main"))
                ((ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
    }

    @Override
    public void offer(IMixinInternal internal) {
        if (internal instanceof IMixinTransformerFactory factory) transformer = factory.createTransformer();
    }

    @Override public String getName() { return "Loader"; }
    @Override public boolean isValid() { return true; }
    @Override public IClassProvider getClassProvider() { return this; }
    @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
    @Override public ITransformerProvider getTransformerProvider() { return null; }
    @Override public IClassTracker getClassTracker() { return null; }
    @Override public IMixinAuditTrail getAuditTrail() { return null; }
    @Override public Collection<String> getPlatformAgents() { return List.of("org.spongepowered.asm.launch.platform.MixinPlatformAgentDefault"); }
    @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    @Override public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }

    @Override public URL[] getClassPath() { return new URL[0]; }
    @Override public Class<?> findClass(String name) throws ClassNotFoundException { return Class.forName(name); }
    @Override public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException { return Class.forName(name, initialize, ClassLoader.getSystemClassLoader()); }
    @Override public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException { return findClass(name, initialize); }

    @Override public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
    @Override public ClassNode getClassNode(String name, boolean runTransformers) throws IOException { return getClassNode(name, runTransformers, 0); }
    @Override
    public ClassNode getClassNode(String name, boolean runTransformers, int flags) throws IOException {
        ClassNode node = new ClassNode();
        new ClassReader(name).accept(node, flags);
        return node;
    }

    private record Key(String name) implements IPropertyKey {}
    @Override public IPropertyKey resolveKey(String name) { return new Key(name); }
    @Override public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    @Override public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
    @SuppressWarnings("unchecked") @Override public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }
    @Override public String getPropertyString(IPropertyKey key, String defaultValue) { return Objects.toString(PROPERTIES.get(key), defaultValue); }
}
