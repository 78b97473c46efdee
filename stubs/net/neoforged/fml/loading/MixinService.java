// Stand-in for the mod loader's class loading: the Mixin service, handing Mixin the raw class
// bytes.
package net.neoforged.fml.loading;

import java.io.InputStream;
import java.net.URL;
import java.util.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.MixinEnvironment.Side;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public class MixinService extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
	private static final ClassLoader RAW = MixinService.class.getClassLoader();
	private IConsumer<Phase> phaseConsumer;

	/** Sets the side from -Ddist, goes to the DEFAULT phase, where configs apply, and makes the transformer. */
	IMixinTransformer startTransformer() {
		// The side comes from the -Ddist text, not from a running distribution: any value
		// containing SERVER gives the server side, anything else the client.
		boolean server = System.getProperty("dist", "CLIENT").contains("SERVER");
		MixinEnvironment.getDefaultEnvironment().setSide(server ? Side.SERVER : Side.CLIENT);
		phaseConsumer.accept(Phase.DEFAULT);
		return getInternal(IMixinTransformerFactory.class).createTransformer();
	}

	@Override
	public void wire(Phase phase, IConsumer<Phase> phaseConsumer) {
		super.wire(phase, phaseConsumer);
		// Stored for startTransformer, which therefore needs wire to have run first.
		this.phaseConsumer = phaseConsumer;
	}

	// Mixin's default logger prints nothing.
	@Override protected ILogger createLogger(String name) { return new LoggerAdapterConsole(name); }

	// Always the untransformed bytes, read without loading the class.
	@Override
	public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException {
		byte[] bytes = TransformingClassLoader.readBytes(RAW, name);
		if (bytes == null) {
			throw new ClassNotFoundException(name);
		}
		ClassNode node = new ClassNode();
		new ClassReader(bytes).accept(node, readerFlags);
		return node;
	}

	@Override public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException { return getClassNode(name, runTransformers, 0); }

	@Override public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }

	// The real class, from the loader in use (which applies the Mixins).
	@Override public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException { return Class.forName(name, initialize, ClassLoader.getSystemClassLoader()); }

	@Override public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }

	@Override public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException { return Class.forName(name, initialize, RAW); }

	@Override public URL[] getClassPath() { return new URL[0]; }
	@Override public String getName() { return "neoforge stand-in"; }
	@Override public boolean isValid() { return true; }
	@Override public IClassProvider getClassProvider() { return this; }
	@Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
	@Override public ITransformerProvider getTransformerProvider() { return null; }
	@Override public IClassTracker getClassTracker() { return null; }
	@Override public IMixinAuditTrail getAuditTrail() { return null; }
	@Override public Collection<String> getPlatformAgents() { return List.of(); }
	@Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
	@Override public InputStream getResourceAsStream(String name) { return RAW.getResourceAsStream(name); }
}
