/*
 * MIDlet entry point: the constructor reuses or creates the single static GameCanvas, marks it
 * running, makes it current, records this instance and starts it; the lifecycle callbacks only
 * acknowledge state changes.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class TMidlet extends MIDlet {

	public static TMidlet instance;
	private static GameCanvas mainScreen;

	public TMidlet() {
		if (mainScreen == null) {
			mainScreen = new GameCanvas();
		}
		mainScreen.running = true;
		Display.getDisplay(this).setCurrent(mainScreen);
		instance = this;
		mainScreen.start();
	}

	protected void destroyApp(boolean unconditional) throws MIDletStateChangeException {
		notifyDestroyed();
	}

	protected void pauseApp() {
		notifyPaused();
	}

	protected void startApp() {
	}
}
