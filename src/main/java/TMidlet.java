import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class TMidlet extends MIDlet {

	public static TMidlet instance;
	private static GameCanvas mainScreen;

	public TMidlet() {
		if (mainScreen == null) {
			mainScreen = new GameCanvas();
		}
		mainScreen.right = true;
		Display.getDisplay(this).setCurrent(mainScreen);
		instance = this;
		mainScreen.start();
	}

	protected void destroyApp(boolean unconditional) {
		notifyDestroyed();
	}

	protected void pauseApp() {
		notifyPaused();
	}

	protected void startApp() {
	}
}
