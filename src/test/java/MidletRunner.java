import java.io.File;

import org.junit.runners.BlockJUnit4ClassRunner;
import org.junit.runners.model.InitializationError;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.classloader.MIDletClassLoader;

/**
 * Runs a test class inside MicroEmulator's MIDlet class loader, where the game's
 * classes and resources live: the emulator starts TMidlet once, headless.
 */
public class MidletRunner extends BlockJUnit4ClassRunner {

	// JUnit's own types, which the runner and the tests must share
	private static final String[] SHARED = { "org.junit.Test", "org.junit.Test$None", "org.junit.Before",
			"org.junit.Assert", "org.junit.runner.RunWith", "MidletRunner", "Host" };

	private static MIDletClassLoader loader;

	public MidletRunner(Class test) throws InitializationError {
		// The test class is loaded again through the MIDlet loader, so tests and game share the
		// same static fields.
		super(load(test));
	}

	private static synchronized Class load(Class test) throws InitializationError {
		try {
			// The emulator starts only once for all test classes. synchronized keeps two runners
			// from both starting it.
			if (loader == null) {
				// The game's classes and the test classes go on one app class path.
				String path = new File("target/classes").getAbsolutePath() + File.pathSeparator
						+ new File("target/test-classes").getAbsolutePath();
				Headless.main(new String[] { "--rms", "memory", "--appclasspath", path, "TMidlet" });
				loader = (MIDletClassLoader) MIDletBridge.getCurrentMIDlet().getClass().getClassLoader();
				// Host is installed after TMidlet has started.
				MIDletBridge.setMicroEmulator(new Host(MIDletBridge.getMicroEmulator()));
				for (int i = 0; i < SHARED.length; i++) {
					// The SHARED names are exempted here, so JUnit and the loaded tests agree on
					// them.
					loader.disableClassPreporcessing(SHARED[i]);
				}
			}
			return loader.loadClass(test.getName());
		} catch (ClassNotFoundException e) {
			throw new InitializationError(e);
		}
	}
}
