/*
 * Draws the logo centred on black, and on the tenth animate() call switches to the main menu,
 * resetting its counter for the next time it is shown.
 */
import javax.microedition.lcdui.Graphics;

public final class SplashScreen extends BaseScreen{

	private int clock = 0;

	/** paint() for SplashScreen */

	public final void paint(Graphics g) {

		g.setColor(0x000000);
		g.fillRect(0, 0, screenWidth, screenHeight);

		// paint splash logo
		g.drawImage(Assets.logoImage,centerX,centerY,Graphics.HCENTER | Graphics.VCENTER);
	}

	/** animate() for SplashScreen */

	public final void animate() {

		clock++;
		if (clock == 10) {
			GameCanvas.mainMenu.show();
			clock = 0;
		}
	}
}
