import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

/** Plays the game as GameCanvas's own loop does: keys in, then tick, animate and paint. */
final class Phone {

	/**
	 * -6 and -7 are the soft key codes GameCanvas reads.
	 */
	static final int UP = Canvas.KEY_NUM2, DOWN = Canvas.KEY_NUM8, LEFT = Canvas.KEY_NUM4,
			RIGHT = Canvas.KEY_NUM6, FIRE = Canvas.KEY_NUM5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

	static GameCanvas canvas;
	/**
	 * Every paint goes to this off-screen 176x220 image.
	 */
	private static final Graphics screen = Image.createImage(176, 220).getGraphics();

	/** Start the game anew, as TMidlet does, with or without the saved game. */
	static void boot(boolean keepSave) throws Exception {
		if (canvas == null) {
			// the emulator's own loop stops; the test runs it from here on
			((GameCanvas) Display.getDisplay(TMidlet.instance).getCurrent()).running = false;
			// The sleep gives the emulator's loop time to see running turn false.
			Thread.sleep(200);
		}
		if (!keepSave) {
			try {
				RecordStore.deleteRecordStore("boom");
			} catch (Exception none) {
			}
		}
		// what a new start of the program would have: no game under way
		if (GameCanvas.game != null) {
			// Any game under way is reset.
			GameCanvas.game.reset();
		}
		Host.closed = false;
		Host.request = null;
		IntroScreen.introPlaying = true;
		GameScreen3.sceneChanged = false;
		GameCanvas.clearKeys();
		// Every boot builds a new canvas and runs 10 turns to settle.
		canvas = new GameCanvas();
		step(10);
	}

	/** One turn of the game loop. */
	static void step() {
		GameCanvas.screen.tick();
		GameCanvas.screen.animate();
		GameCanvas.screen.paint(screen);
	}

	static void step(int turns) {
		for (int i = 0; i < turns; i++) {
			step();
		}
	}

	/** Press and release a key over one turn. */
	static void press(int key) {
		// The key is down for exactly one turn, so it is seen as a single tap.
		canvas.keyPressed(key);
		step();
		canvas.keyReleased(key);
	}

	/** Hold a key down over some turns. */
	static void hold(int key, int turns) {
		canvas.keyPressed(key);
		step(turns);
		canvas.keyReleased(key);
	}

	/** A screen's own state, as an int or boolean, for what it does not show otherwise. */
	static Object get(Object owner, String name) throws Exception {
		java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	/** Choose a main menu entry: move to it from the top, select, and let the star run. */
	static void menu(int entry) throws Exception {
		for (int i = ((Integer) get(GameCanvas.mainMenu, "selectedMenu")).intValue(); i > 0; i--) {
			press(UP);
		}
		for (int i = 0; i < entry; i++) {
			press(DOWN);
		}
		press(FIRE);
		// Eight turns let the star run before the next screen acts.
		step(8);
	}
}
