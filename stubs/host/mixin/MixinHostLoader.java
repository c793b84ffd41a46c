// Stand-in host: the part of Forge's mod loader that applies the mods' mixins. Installed as the
// JVM's system class loader, it defines the game's and the mods' classes through the real Mixin
// library's transformer, with the configs that the mods' jar manifests name in MixinConfigs.
package host.mixin;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Collections;
import java.util.jar.Manifest;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinHostLoader extends URLClassLoader {

	private static final String[] PARENT_FIRST = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "host.mixin.",
			"org.spongepowered.", "org.objectweb.asm.", "com.google.", "org.junit.", "org.opentest4j.",
			"org.apiguardian.", "org.apache.maven.surefire."};

	static {
		registerAsParallelCapable();
	}

	public MixinHostLoader(ClassLoader parent) {
		super(new URL[0], parent);
	}

	/** Started on the first class that Mixin may transform; during JVM start-up it cannot be. */
	private static final class Transformer {
		static final IMixinTransformer INSTANCE = bootstrap();

		private static IMixinTransformer bootstrap() {
			MixinBootstrap.init();
			MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
			try {
				for (URL url : Collections.list(getSystemClassLoader().getResources("META-INF/MANIFEST.MF"))) {
					try (InputStream in = url.openStream()) {
						String configs = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
						if (configs != null) {
							Mixins.addConfigurations(configs.split(","));
						}
					}
				}
				Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
				gotoPhase.setAccessible(true);
				gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
			} catch (IOException | ReflectiveOperationException e) {
				throw new IllegalStateException("Mixin could not start", e);
			}
			return HostMixinService.transformerFactory.createTransformer();
		}
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		for (String prefix : PARENT_FIRST) {
			if (name.startsWith(prefix)) {
				return super.loadClass(name, resolve);
			}
		}
		URL url = getParent().getResource(name.replace('.', '/') + ".class");
		if (url == null || url.getProtocol().equals("jrt")) {
			return super.loadClass(name, resolve);
		}
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded == null) {
				byte[] bytes;
				try (InputStream in = url.openStream()) {
					bytes = in.readAllBytes();
				} catch (IOException e) {
					throw new UncheckedIOException(e);
				}
				bytes = Transformer.INSTANCE.transformClassBytes(name, name, bytes);
				loaded = defineClass(name, bytes, 0, bytes.length);
			}
			if (resolve) {
				resolveClass(loaded);
			}
			return loaded;
		}
	}
}
