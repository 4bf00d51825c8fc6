/*
 * Base for screens: subclasses override the empty tick, animate and paint hooks, and show makes
 * this instance GameCanvas.screen.
 */
import javax.microedition.lcdui.Graphics;

public abstract class BaseScreen {

	public static int screenWidth;
	public static int screenHeight;
	public static int centerX;
	public static int centerY;

	public void tick() {
	}

	public void animate() {
	}

	public void paint(Graphics graphics) {
	}

	public final void show() {
		GameCanvas.screen = this;
	}
}
