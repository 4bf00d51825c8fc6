/*
 * Lets the player pick one of three point packs and pay for it by SMS, over the shared menu
 * background. On 5, tick hands two dial numbers and that pack's Reward and NoReward pair to
 * Utils.runInThread. A Reward sets hintShown, and from then on tick reads only 5, to close the
 * box, while paint covers the list with a success message. Key 13 returns to the shop.
 */
import javax.microedition.lcdui.Graphics;

/** Buy Point: tops the score up by SMS. */
public final class GameScreen2 extends BaseScreen {

	// chosen pack: 0 500, 1 1000, 2 1500 points
	private int pack = 0;
	// pack of the last message sent
	private int sentPack = 0;
	// set by a Reward once its message went out
	boolean hintShown;

	public final void tick() {
		if (hintShown) {
			if (GameCanvas.keyTapped[5]) {
				hintShown = false;
			}
		} else {
			if (GameCanvas.keyTapped[2]) {
				// Up wraps around: from pack 0 it goes to pack 2, and down wraps from 2 to 0.
				pack--;
				if (pack == -1) {
					pack = 2;
				}
			}
			if (GameCanvas.keyTapped[8]) {
				pack++;
				if (pack == 3) {
					pack = 0;
				}
			}
			// The cursor can still move before the reward comes back, so the sent pack is kept
			// apart for the success message.
			if (GameCanvas.keyTapped[5]) {
				sentPack = pack;
				switch (pack) {
				case 0:
					// Every pack sends to dialNumbers[0]; only the second number, dialNumbers[pack
					// + 1], and the callback pair change with the pack.
					Utils.runInThread(GameCanvas.dialNumbers[0], GameCanvas.dialNumbers[1], new Reward500(this), new NoRewardA(this));
					break;
				case 1:
					Utils.runInThread(GameCanvas.dialNumbers[0], GameCanvas.dialNumbers[2], new Reward1000(this), new NoRewardB(this));
					break;
				case 2:
					Utils.runInThread(GameCanvas.dialNumbers[0], GameCanvas.dialNumbers[3], new Reward1500(this), new NoRewardC(this));
					break;
				}
			}
			if (GameCanvas.keyTapped[13]) {
				GameCanvas.shop.show();
			}
		}
		GameCanvas.clearTaps();
	}

	public final void animate() {
		for (int i = 0; i < MainMenu.sprites.size(); i++) {
			((Sprite2) MainMenu.sprites.elementAt(i)).update();
		}
	}

	public final void paint(Graphics g) {
		g.setColor(0xa0e2fe);
		g.fillRect(0, 0, screenWidth, screenHeight);
		for (int i = 0; i < MainMenu.sprites.size(); i++) {
			((Sprite2) MainMenu.sprites.elementAt(i)).paint(g);
		}
		Fonts.largeFont.drawString(g, GameStrings.buyPointTitle, centerX, screenHeight / 10 - 7, 2);
		g.drawImage(Assets.coinImage, 5, 5, Graphics.LEFT | Graphics.TOP);
		Fonts.mediumFont.drawString(g, GameScreen3.score + " point", 20, 5, 0);
		// Rows sit 20 pixels apart: packs 0, 1 and 2 at centerY - 20, centerY and centerY + 20.
		for (int i = 0; i < GameStrings.pricePoints.length; i++) {
			if (i == pack) {
				g.drawImage(Assets.selectImage, centerX, centerY - 20 + i * 20, Graphics.HCENTER | Graphics.VCENTER);
			}
			(i == pack ? Fonts.selectedFont : Fonts.normalFont).drawString(g, GameStrings.pricePoints[i] + " point", centerX, centerY - 20 + i * 20, 3);
		}
		if (hintShown) {
			g.drawImage(Assets.nenHelpImage, centerX, centerY, Graphics.HCENTER | Graphics.VCENTER);
			Fonts.body.drawString(g, GameStrings.topUpSuccessMessage[0], centerX, centerY - 10, 3);
			Fonts.body.drawString(g, GameStrings.pricePoints[sentPack] + GameStrings.topUpSuccessMessage[1], centerX, centerY + 10, 3);
			Fonts.hintFont.drawString(g, GameStrings.okLabel, centerX, screenHeight - 18, 2);
		} else {
			// Anchor 0 puts the label's left edge at 10 and anchor 1 its right edge at screenWidth
			// - 10, one in each bottom corner.
			Fonts.hintFont.drawString(g, GameStrings.selectLabel, 10, screenHeight - 18, 0);
			Fonts.hintFont.drawString(g, GameStrings.backLabel, screenWidth - 10, screenHeight - 18, 1);
		}
	}
}
