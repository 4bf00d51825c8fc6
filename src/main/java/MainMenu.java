/*
 * Runs the title menu: a background grid of animated tiles, a logo, a cycling title frame and a
 * vertical list of entries. tick() turns key taps into selection moves and a confirm. animate()
 * advances the animations, plays a seven-frame star at the marker after a confirm, and then opens
 * the chosen screen, exits or saves. paint() draws the list and creates the marker lazily.
 * saveGame() and loadGame() store the level, score and PlayerSprite state as 19 ints in the "boom"
 * record store; a stored game adds a continue entry to the list.
 */
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MainMenu extends BaseScreen {

	private int clock;
	private int frame = 1;
	/**
	 * Can be -1 or equal to the row length for a moment after a key tap, until the end of
	 * animate() wraps it back into range.
	 */
	private int selectedMenu = 0; // selected menu item
	/**
	 * Static, so it is shared by every MainMenu and each constructor call appends another full
	 * grid of tiles to it.
	 */
	static Vector sprites = new Vector();
	/**
	 * Holds at most one Sprite2, the marker beside the highlighted entry; paint() adds it and key
	 * taps clear it.
	 */
	private Vector effects = new Vector();
	/**
	 * Either 0 or 1. It selects the row of GameStrings.upperMenuItems and menuItems, so with a
	 * saved game every entry after the first moves down by one.
	 */
	static int hasSaved = 0;
	private int posX, posY;

	/**
	 * True while the star animation plays after a confirm; the chosen entry runs when it ends.
	 */
	private boolean isPracticed = false;
	private int tempClock = 0;
	private int offSetY = 0;
	static int maxScore = 0;
	
	private Image frames[] = { Assets.ex0Image, Assets.ex1Image,
			Assets.ex2Image, Assets.ex3Image, Assets.ex4Image, 
			Assets.ex5Image, Assets.ex6Image };

	private int index = 0;


	public MainMenu() {
		selectedMenu = 0;

		MusicPlayer.volume = 3;
		if (MusicPlayer.volume > 0)
			MusicPlayer.play("/intro.mid");

		// Tiles sit on a 55-pixel grid with one spare row and column. For example, a 240x320
		// screen gives 7 rows and 6 columns, which is 42 tiles.
		for (int i = 0; i <= screenHeight / 55 + 1; i++) {
			for (int j = 0; j <= screenWidth / 55 + 1; j++)
				sprites.addElement(new Sprite2(13, j * 55, i * 55));
		}
		
		// loadGame() also copies the saved values into GameScreen3 and PlayerSprite, so game state
		// is restored here even when hasSaved ends up 0.
		if(loadGame() == 1 && GameScreen3.level > 0) {
			hasSaved = 1;
		} else {
			hasSaved = 0;
		}
		
		if(screenHeight < 224) {
			offSetY = 5;
		} else {
			offSetY = 20;
		}

	}

	/** Tick() input for Menu Screen */

	public final void tick() {
		// Clearing the marker makes paint() rebuild it beside the newly selected row.
		if (GameCanvas.keyTapped[2]) {
			if (effects.size() > 0)
				effects.removeAllElements();

			selectedMenu--;
		}
		if (GameCanvas.keyTapped[8]) {
			if (effects.size() > 0)
				effects.removeAllElements();

			selectedMenu++;
		}
		if (GameCanvas.keyTapped[5]) {
			// A confirm is ignored while the star is playing or before paint() has created the
			// marker; the marker's position becomes the star's position.
			if (!isPracticed && effects.size() > 0) {
				isPracticed = true;
				posX = ((Sprite2) effects.elementAt(0)).posX;
				posY = ((Sprite2) effects.elementAt(0)).posY;
				effects.removeAllElements();
			}
		}

		// Clears every tap so each press acts only once.
		GameCanvas.clearTaps();
	}

	/** Animate() for Menu Screen */

	public final void animate() {
		clock++;
		// Each title frame lasts 3 calls, so frames 1 to 4 take 12 calls per cycle.
		if (clock == 3) {

			// update the frame number
			frame++;

			// reset frameIndex/timer
			clock = 0;

			// handle frame rollover
			if (frame == 5) {
				frame = 1;
			}
		}

		// update particle systems
		if (sprites.size() > 0) {
			for (int i = 0; i < sprites.size(); i++)
				((Sprite2) sprites.elementAt(i)).update();
		}

		if (effects.size() > 0)
			((Sprite2) effects.elementAt(0)).update();

		if (isPracticed) {
			// tempClock goes back to 0 on every call, so index moves up by one each call and the
			// action fires on the seventh call after the confirm.
			tempClock++;
			if (tempClock == 1) {
				index++;
				tempClock = 0;
			}
			if (index == frames.length) {
				tempClock = 0;
				// Resetting here, in the same call that reached frames.length, keeps paint() from
				// indexing past the last frame.
				index = 0;
				isPracticed = false;
				effects.removeAllElements();

				if(hasSaved == 0) {
					switch (selectedMenu) {
					case 0:
						GameCanvas.game.reset();
						GameCanvas.story.show();
						break;
					case 1:
						GameCanvas.help.show();
						break;
					case 2:
						GameCanvas.preferences.show();
						break;
					case 3:
						try {
							TMidlet.instance.platformRequest("http://wap.example");
							TMidlet.instance.notifyDestroyed();
						} catch (Exception ex) {
							TMidlet.instance.notifyDestroyed();
							ex.printStackTrace();
						}
						break;
					case 4:
						// The game is saved only if it has started and has not finished.
						if (GameScreen3.level > 0 && !GameScreen3.theEnd)
							saveGame();
						Utils.destroyMidlet();
						break;
					}
				} else {
					switch (selectedMenu) {
					case 0:
						GameCanvas.game.reset();
						GameCanvas.story.show();
						break;
					case 1:
						// Continue goes straight back into play with the game music if
						// sceneChanged is set; otherwise it shows the story screen with
						// introPlaying cleared.
						if (GameScreen3.sceneChanged) {
							GameScreen3.sceneChanged = false;

							if (MusicPlayer.volume > 0)
								MusicPlayer.play("/game.mid");

							GameCanvas.clearTaps();
							GameCanvas.game.show();
						} else {
							IntroScreen.introPlaying = false;
							GameCanvas.story.show();
						}
						break;
					case 2:
						GameCanvas.help.show();
						break;
					case 3:
						GameCanvas.preferences.show();
						break;
					case 4:
						try {
							TMidlet.instance.platformRequest("http://wap.example");
							TMidlet.instance.notifyDestroyed();
						} catch (Exception ex) {
							TMidlet.instance.notifyDestroyed();
							ex.printStackTrace();
						}
						break;
					case 5:
						if(GameScreen3.level > 0 && !GameScreen3.theEnd) {
							// maxScore only rises, because it takes the current score only when
							// that score is higher.
							if(GameScreen3.score > maxScore) {
								maxScore = GameScreen3.score;
							}
							saveGame();
						}
						Utils.destroyMidlet();
						break;
					}
				}
			}
		}

		// The wrap runs after any action. For example, with 6 entries, -1 becomes 5 and 6 becomes
		// 0.
		if (selectedMenu == -1)
			selectedMenu = GameStrings.upperMenuItems[hasSaved].length - 1;

		if (selectedMenu == GameStrings.upperMenuItems[hasSaved].length)
			selectedMenu = 0;
	}

	/** paint() for Menu Screen */

	public final void paint(Graphics g) {
		g.setColor(0xa0e2fe);
		g.fillRect(0, 0, screenWidth, screenHeight);

		// paint particle systems
		if (sprites.size() > 0) {
			for (int i = 0; i < sprites.size(); i++)
				((Sprite2) sprites.elementAt(i)).paint(g);
		}

		// paint menu logo
		g.drawImage(Assets.logoImage, screenWidth - 10, 5, Graphics.RIGHT | Graphics.TOP);


		// draw the current animation frame
		g.drawRegion(Assets.titlesObjectImage, 0, frame * 30, 24, 30, 0, centerX - 40, 50, 0);

		// render main menu options
		for (int i = 0; i < GameStrings.upperMenuItems[hasSaved].length; i++) {
			if (selectedMenu == i) 
			{
				// Rows are 20 pixels apart below the logo. For example, with offSetY 20, a
				// 60-pixel logo and row 2, the selected text is at y 120, the highlight at 130,
				// and unselected text in that row would be at 124.
				g.drawImage(Assets.selectImage, centerX, offSetY + Assets.logoImage.getHeight() + 10 + i * 20,Graphics.HCENTER | Graphics.VCENTER);

				// The marker sits 15 pixels left of the centred text's left edge, so it follows
				// the width of the string.
				if (effects.size() <= 0 && !isPracticed)
					effects.addElement(new Sprite2(14, centerX - Fonts.selectedFont
									.stringWidth(GameStrings.upperMenuItems[hasSaved][i]) / 2 - 15,
									offSetY + 9 + Assets.logoImage.getHeight() + i * 20));

				// show selected
				Fonts.selectedFont.drawString(g,
						GameStrings.upperMenuItems[hasSaved][i],centerX,
						offSetY + Assets.logoImage.getHeight() + i * 20,Graphics.HCENTER | Graphics.VCENTER);
			} else {
				// show not selected
				Fonts.normalFont.drawString(g, GameStrings.menuItems[hasSaved][i],centerX,
								offSetY + Assets.logoImage.getHeight() + 4 + i * 20,
								Graphics.HCENTER | Graphics.VCENTER);
			}
		}

		// animate the star
		if (isPracticed)
			g.drawImage(frames[index], posX, posY,Graphics.HCENTER | Graphics.VCENTER);

		// The marker is drawn last, so it lies over the star and the text.
		if (effects.size() > 0)
			((Sprite2) effects.elementAt(0)).paint(g);

	}

	
	/** Save the game to rms if player exits */
	
	public static void saveGame() {
		// Field order here must match the readInt order in loadGame().
		int[] datas = new int[19];
		datas[0] = GameScreen3.level;
		datas[1] = GameScreen3.score;
		datas[2] = PlayerSprite.lives;
		datas[3] = PlayerSprite.bombCount;
		datas[4] = PlayerSprite.boostCount;
		datas[5] = PlayerSprite.speedCount;
		datas[6] = PlayerSprite.experience;
		datas[7] = PlayerSprite.hammerCount;
		datas[8] = PlayerSprite.breakerCount;
		datas[9] = PlayerSprite.fireCount;
		datas[10] = PlayerSprite.bombletCount;
		datas[11] = PlayerSprite.armorCount;
		// Booleans are stored as 1 for true and 0 for false.
		if(PlayerSprite.doorSealed)
			datas[12] = 1;
		else
			datas[12] = 0;
		
		if(PlayerSprite.fireThroughBricks)
			datas[13] = 1;
		else
			datas[13] = 0;
		
		if(PlayerSprite.walkThroughBricks)
			datas[14] = 1;
		else
			datas[14] = 0;
		
		if(PlayerSprite.bombletOn)
			datas[15] = 1;
		else
			datas[15] = 0;
		
		if(PlayerSprite.armored)
			datas[16] = 1;
		else
			datas[16] = 0;
		
		datas[17] = PlayerSprite.firePower;
		datas[18] = PlayerSprite.speed;
		// 19 ints become 76 bytes, 4 per int.
		byte[] record = Utils.intsToBytes(datas);
		Utils.saveRecord(record, "boom");
	}
	
	/** Load game data from rms */
	
	private static int loadGame() {
		byte[] data = Utils.loadRecord("boom");
		// No record means no saved game, and no state is changed.
		if (data == null)
			return 0;
		
		ByteArrayInputStream bStream = new ByteArrayInputStream(data);
		DataInputStream dStream = new DataInputStream(bStream);
	
		try {
			GameScreen3.level = dStream.readInt();
			GameScreen3.score = dStream.readInt();
			PlayerSprite.lives = dStream.readInt();
			PlayerSprite.bombCount = dStream.readInt();
			PlayerSprite.boostCount = dStream.readInt();
			PlayerSprite.speedCount = dStream.readInt();
			PlayerSprite.experience = dStream.readInt();
			PlayerSprite.hammerCount = dStream.readInt();
			PlayerSprite.breakerCount = dStream.readInt();
			PlayerSprite.fireCount = dStream.readInt();
			PlayerSprite.bombletCount = dStream.readInt();
			PlayerSprite.armorCount = dStream.readInt();
			int stun = dStream.readInt();
			// Any stored value other than 1 reads as false.
			if(stun == 1)
				PlayerSprite.doorSealed = true;
			else
				PlayerSprite.doorSealed = false;
		
			int shield = dStream.readInt();
			if(shield == 1)
				PlayerSprite.fireThroughBricks = true;
			else
				PlayerSprite.fireThroughBricks = false;
			
			int damage = dStream.readInt();
			if(damage == 1)
				PlayerSprite.walkThroughBricks = true;
			else
				PlayerSprite.walkThroughBricks = false;
			
			int freeze = dStream.readInt();
			if(freeze == 1)
				PlayerSprite.bombletOn = true;
			else
				PlayerSprite.bombletOn = false;
			
			int duck = dStream.readInt();
			if(duck == 1)
				PlayerSprite.armored = true;
			else
				PlayerSprite.armored = false;
			
			PlayerSprite.firePower = dStream.readInt();
			PlayerSprite.speed = dStream.readInt();
		
		} catch (IOException e) {
		}
		// The method returns 1 whenever a record exists, even if reading stopped early; the fields
		// read before the stop keep their new values.
		return 1;
	}
}
