import java.io.InputStream;

import org.microemu.MIDletContext;
import org.microemu.MicroEmulator;
import org.microemu.RecordStoreManager;
import org.microemu.app.launcher.Launcher;

/** MicroEmulator as the tests see it: what the game asks of the phone is kept, the rest handed on. */
public class Host implements MicroEmulator {

	/** The last page the game asked the phone to open. */
	public static String request;
	/** Whether the game has closed itself. */
	public static boolean closed;

	private final MicroEmulator emulator;

	Host(MicroEmulator emulator) {
		this.emulator = emulator;
	}

	/**
	 * This only records the call, so the emulator keeps running and a test can check Host.closed.
	 */
	public void notifyDestroyed(MIDletContext context) {
		closed = true;
	}

	public boolean platformRequest(String url) {
		request = url;
		// Under MIDP, false means the MIDlet need not exit for the request. The URL is only
		// stored.
		return false;
	}

	/**
	 * Everything the tests do not watch is handed to the wrapped emulator.
	 */
	public RecordStoreManager getRecordStoreManager() {
		return emulator.getRecordStoreManager();
	}

	public Launcher getLauncher() {
		return emulator.getLauncher();
	}

	public String getAppProperty(String key) {
		return emulator.getAppProperty(key);
	}

	public InputStream getResourceAsStream(String name) {
		return emulator.getResourceAsStream(name);
	}

	public void destroyMIDletContext(MIDletContext context) {
		emulator.destroyMIDletContext(context);
	}

	public int checkPermission(String permission) {
		return emulator.checkPermission(permission);
	}
}
