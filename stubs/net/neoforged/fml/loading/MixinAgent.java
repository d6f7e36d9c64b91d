// Stand-in for the loader's Mixin step: an agent that has Mixin transform classes as they load.
package net.neoforged.fml.loading;

import java.io.*;
import java.lang.instrument.*;
import java.security.ProtectionDomain;
import java.util.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class MixinAgent extends MixinServiceAbstract implements ClassFileTransformer, IClassBytecodeProvider, IGlobalPropertyService {
    private static IMixinTransformer transformer;
    private static final Map<IPropertyKey, Object> properties = new HashMap<>();

    record Key(String name) implements IPropertyKey {}

    public static void premain(String config, Instrumentation instrumentation) {
        MixinBootstrap.init();
        Mixins.addConfiguration(config);
        MixinAgent service = (MixinAgent) MixinService.getService();
        transformer = service.getInternal(IMixinTransformerFactory.class).createTransformer();
        instrumentation.addTransformer(service);
    }

    public byte[] transform(ClassLoader loader, String name, Class<?> type, ProtectionDomain domain, byte[] bytes) {
        return transformer.transformClassBytes(name, name.replace('/', '.'), bytes);
    }

    public String getName() { return "MixinAgent"; }
    public boolean isValid() { return true; }
    public MixinEnvironment.Phase getInitialPhase() { return MixinEnvironment.Phase.DEFAULT; }
    public IClassProvider getClassProvider() { return null; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
    public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean transform) throws IOException { return getClassNode(name, true, 0); }

    /**
     * Ignores transform: ClassReader always reads the unmodified class from the system class path,
     * while Mixin passes the flag to ask whether transformers should run.
     */
    public ClassNode getClassNode(String name, boolean transform, int flags) throws IOException {
        ClassNode node = new ClassNode();
        new ClassReader(name).accept(node, flags);
        return node;
    }

    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }

    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key, defaultValue); }

    public String getPropertyString(IPropertyKey key, String defaultValue) { return Objects.toString(properties.get(key), defaultValue); }
}
