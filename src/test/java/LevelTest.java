/*
 * Plays levels through Phone in the emulator and checks what follows: the story, walls and the
 * camera, bombs and their fire, enemy scores, items, exits, the boss and last levels, pausing,
 * game over and the layout of every map. The helpers read the map as a grid of 24-pixel cells,
 * with x and depth as a tile's top-left pixel. They also count the popups of one type and take
 * enemies off the field by hand.
 */
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(MidletRunner.class)
public class LevelTest {

	/** NEW GAME, and 5 past the story: the first level. */
	static void newGame() throws Exception {
		Phone.boot(false);
		Phone.menu(0);
		// FIRE taps 5 on the story screen, which starts level 1 at once.
		Phone.press(Phone.FIRE);
	}

	/** A saved game at this level, resumed after a restart. */
	static void resumeAt(int level) throws Exception {
		Phone.boot(false);
		// The level is set before saving so the record holds it. boot(true) keeps the record
		// store, and the extra turn after Resume lets the game screen take over.
		GameScreen3.level = level;
		MainMenu.saveGame();
		Phone.boot(true);
		Phone.menu(1);
		Phone.step();
	}

	static Bubble tileAt(int col, int row) {
		for (int i = 0; i < MapLoader.tiles.size(); i++) {
			Bubble tile = (Bubble) MapLoader.tiles.elementAt(i);
			// The tile at column col, row row has its corner at col * 24, row * 24; null means no
			// tile lies there.
			if (tile.x == col * 24 && tile.depth == row * 24) {
				return tile;
			}
		}
		return null;
	}

	static int count(int type) {
		int n = 0;
		for (int i = 0; i < GameScreen3.popups.size(); i++) {
			// Type 1 is what a dropped bomb adds, as the bomb tests count it.
			if (((Sprite2) GameScreen3.popups.elementAt(i)).type == type) {
				n++;
			}
		}
		return n;
	}

	/** Every enemy gone, as if beaten. */
	static void clearEnemies() {
		for (int i = 0; i < GameScreen3.enemies.size(); i++) {
			// Enemies are also kept in messages, so each is taken out of there first, while
			// enemies still holds them to look up.
			GameScreen3.messages.removeElement(GameScreen3.enemies.elementAt(i));
		}
		GameScreen3.enemies.removeAllElements();
	}

	@Test
	public void newGameTellsTheStoryThenPlaysLevelOne() throws Exception {
		Phone.boot(false);
		Phone.menu(0);
		assertSame(GameCanvas.story, GameCanvas.screen);
		Phone.step(50);
		assertTrue(IntroScreen.introPlaying);
		Phone.press(Phone.FIRE);
		assertSame(GameCanvas.game, GameCanvas.screen);
		assertFalse(IntroScreen.introPlaying);
		assertEquals(1, GameScreen3.level);
		// 36 is the centre of cell 1, 1: 24 to reach it plus 12.
		assertEquals(36, GameScreen3.hero.x);
		assertEquals(36, GameScreen3.hero.depth);
		assertEquals(4, GameScreen3.enemies.size());
		int moved = 0;
		int[] before = new int[4];
		for (int i = 0; i < 4; i++) {
			// x + 1000 * depth packs a position into one int, so any step of an enemy changes the
			// value.
			before[i] = ((Enemy) GameScreen3.enemies.elementAt(i)).x + 1000 * ((Enemy) GameScreen3.enemies.elementAt(i)).depth;
		}
		Phone.step(40);
		for (int i = 0; i < 4; i++) {
			if (before[i] != ((Enemy) GameScreen3.enemies.elementAt(i)).x + 1000 * ((Enemy) GameScreen3.enemies.elementAt(i)).depth) {
				moved++;
			}
		}
		assertTrue(moved > 0);
	}

	@Test
	public void theStoryEndsByItself() throws Exception {
		Phone.boot(false);
		Phone.menu(0);
		// The bound keeps a story that never ends from hanging the test.
		for (int i = 0; i < 2000 && GameCanvas.screen == GameCanvas.story; i++) {
			Phone.step();
		}
		assertSame(GameCanvas.game, GameCanvas.screen);
		assertEquals(4, GameScreen3.enemies.size());
	}

	@Test
	public void wallsAndBricksStopTheHeroAndTheCameraFollows() throws Exception {
		newGame();
		Phone.hold(Phone.LEFT, 10);
		Phone.hold(Phone.UP, 10);
		assertEquals(36, GameScreen3.hero.x);
		// Pressing against the wall above, depth may drop a little below 36 but stays above 24.
		assertTrue(GameScreen3.hero.depth <= 36 && GameScreen3.hero.depth > 24);
		// down the first column to the brick at row 4
		Phone.hold(Phone.DOWN, 30);
		assertEquals(36, GameScreen3.hero.x);
		// A depth below 96 means the hero never entered row 4.
		assertTrue(GameScreen3.hero.depth < 96);
		assertTrue(GameScreen3.hero.depth > 72);
		assertEquals(0, Camera.x);
		// The hero is moved by hand, and one turn is enough for the camera to follow.
		GameScreen3.hero.x = 204;
		GameScreen3.hero.depth = 228;
		Phone.step();
		assertEquals(88, Camera.x);
		assertEquals(68, Camera.y);
	}

	@Test
	public void bombBreaksABrickAndKillsTheEnemyBehindIt() throws Exception {
		newGame();
		// one step right, drop the bomb beside the brick, and hide down the first column
		Phone.hold(Phone.RIGHT, 6);
		Phone.press(Phone.FIRE);
		// The second press must not add a bomb: without the bomb item only one is out at once.
		Phone.press(Phone.FIRE);
		assertEquals(1, count(1));
		Phone.hold(Phone.LEFT, 6);
		Phone.hold(Phone.DOWN, 12);
		// 60 turns cover the fuse and the fire, after which no bomb is left.
		Phone.step(60);
		assertEquals(0, count(1));
		// An odd kind is what the map test expects under every enemy; the brick at 3, 1 has become
		// one.
		assertTrue(tileAt(3, 1).kind % 2 == 1);
		assertEquals(3, GameScreen3.enemies.size());
		// The one enemy is worth 25, and hiding kept all 3 lives.
		assertEquals(25, GameScreen3.score);
		assertEquals(3, PlayerSprite.lives);
	}

	@Test
	public void fireStopsAtTheFirstBrick() throws Exception {
		newGame();
		PlayerSprite.firePower = 5;
		// Fire from cell 2, 1 with reach 5 opens the brick at 3, 1, but the tile at 5, 1 keeps
		// kind 12.
		Wall.place(60, 36);
		Phone.step(10);
		assertTrue(tileAt(3, 1).kind % 2 == 1);
		assertEquals(12, tileAt(5, 1).kind);
	}

	@Test
	public void fireHurtsTheHero() throws Exception {
		newGame();
		GameScreen3.score = 100;
		// The bomb lies under the hero, who stays in its fire: one life is lost and 100 points are
		// halved to 50.
		Phone.press(Phone.FIRE);
		Phone.step(60);
		assertEquals(2, PlayerSprite.lives);
		assertEquals(50, GameScreen3.score);
	}

	@Test
	public void twoBombsOnlyWhileTheBombItemIsInEffect() throws Exception {
		newGame();
		PlayerSprite.doubleBomb = true;
		Phone.press(Phone.FIRE);
		// The third drop is refused: two bombs are the most at once.
		Phone.hold(Phone.DOWN, 12);
		Phone.press(Phone.FIRE);
		Phone.hold(Phone.DOWN, 12);
		Phone.press(Phone.FIRE);
		assertEquals(2, count(1));
	}

	@Test
	public void enemiesScoreWhenBeaten() throws Exception {
		newGame();
		clearEnemies();
		Enemy weak = new Enemy(3, 120, 240, 2, 0, 0);
		Enemy strong = new Enemy(6, 168, 240, 2, 0, 0);
		GameScreen3.enemies.addElement(weak);
		GameScreen3.enemies.addElement(strong);
		weak.dead = true;
		strong.dead = true;
		// After one hit only the weak enemy is gone, for 25. The strong one needs a second hit and
		// raises the total to 125, so it is worth 100.
		Phone.step(13);
		assertEquals(25, GameScreen3.score);
		assertEquals(1, GameScreen3.enemies.size());
		strong.dead = true;
		Phone.step(26);
		assertEquals(125, GameScreen3.score);
		assertEquals(0, GameScreen3.enemies.size());
	}

	@Test
	public void theBombletHalvesABossOnlyOnce() throws Exception {
		newGame();
		clearEnemies();
		PlayerSprite.bombletOn = true;
		Enemy boss = new Enemy(9, 168, 240, 2, 0, 0);
		GameScreen3.enemies.addElement(boss);
		boss.dead = true;
		Phone.step(13);
		// four hits halved to two: one taken, one to go
		assertEquals(1, GameScreen3.enemies.size());
		boss.dead = true;
		Phone.step(26);
		// The boss scores 100 in all.
		assertEquals(100, GameScreen3.score);
		assertEquals(0, GameScreen3.enemies.size());
	}

	@Test
	public void aShooterShootsAgainAfterMissedDraws() throws Exception {
		newGame();
		clearEnemies();
		Enemy shooter = new Enemy(7, 168, 240, 2, 0, 0);
		GameScreen3.enemies.addElement(shooter);
		// shotTimer is private, so it is set by reflection.
		java.lang.reflect.Field timer = Enemy.class.getDeclaredField("shotTimer");
		timer.setAccessible(true);
		timer.setInt(shooter, 81);
		// The loop allows up to 1600 turns for the first shot, which the test counts as type 12.
		for (int i = 0; i < 1600 && count(12) == 0; i++) {
			Phone.step();
		}
		assertEquals(1, count(12));
	}

	@Test
	public void bricksHideTheRewardAndTheExitToTheNextLevel() throws Exception {
		newGame();
		clearEnemies();
		Bubble reward = (Bubble) MapLoader.tiles.elementAt(MapLoader.startIndex);
		Bubble exit = (Bubble) MapLoader.tiles.elementAt(MapLoader.endIndex);
		int rewardX = reward.x, rewardY = reward.depth, exitX = exit.x, exitY = exit.depth;
		// Each call aims at the centre of a cell, 12 pixels in from its corner.
		Wall.place(rewardX + 12, rewardY + 12);
		Phone.step(10);
		assertEquals(1, count(4));
		GameScreen3.hero.x = rewardX + 12;
		GameScreen3.hero.depth = rewardY + 12;
		Phone.step();
		assertEquals(0, count(4));
		// The reward is one of three: the second bomb, longer fire, or an extra life.
		assertTrue(PlayerSprite.doubleBomb || PlayerSprite.firePower == 2 || PlayerSprite.lives == 4);
		Wall.place(exitX + 12, exitY + 12);
		Phone.step(10);
		assertEquals(1, count(5));
		// fire on an open exit calls out more enemies: beaten too
		clearEnemies();
		GameScreen3.hero.x = exitX + 12;
		GameScreen3.hero.depth = exitY + 12;
		Phone.step(2);
		// Standing on the open exit halts the game. 80 turns later level 2 has begun with 5
		// enemies.
		assertTrue(GameScreen3.halted);
		Phone.step(80);
		assertFalse(GameScreen3.halted);
		assertEquals(2, GameScreen3.level);
		assertEquals(5, GameScreen3.enemies.size());
		// Byte 3 of the saved record holds the new level, so reaching it also saved the game.
		assertEquals(2, Utils.loadRecord("boom")[3]);
	}

	/** Onto the exit of a boss level: one cell right of its end tile. */
	static void walkToTheBossExit() {
		Bubble end = (Bubble) MapLoader.tiles.elementAt(MapLoader.endIndex);
		// 36 is one cell of 24 plus the 12 to the centre of the next.
		GameScreen3.hero.x = end.x + 36;
		GameScreen3.hero.depth = end.depth + 12;
	}

	@Test
	public void bossLevelEndsWithTheExperienceMessage() throws Exception {
		resumeAt(5);
		assertEquals(5, GameScreen3.level);
		clearEnemies();
		Phone.step();
		// With the boss level's enemies gone, one turn brings the message and one point of
		// experience, and 5 closes it.
		assertTrue(((Boolean) Phone.get(GameCanvas.game, "levelUpShown")).booleanValue());
		assertEquals(1, PlayerSprite.experience);
		Phone.press(Phone.FIRE);
		assertFalse(((Boolean) Phone.get(GameCanvas.game, "levelUpShown")).booleanValue());
		walkToTheBossExit();
		Phone.step(90);
		assertEquals(6, GameScreen3.level);
	}

	@Test
	public void theLastLevelEndsTheGame() throws Exception {
		resumeAt(18);
		clearEnemies();
		Phone.step();
		walkToTheBossExit();
		Phone.step(10);
		// Level 18 has no next level: theEnd is set instead, and the right soft key leads to the
		// main menu with no game saved.
		assertTrue(GameScreen3.theEnd);
		Phone.press(Phone.RIGHT_SOFT);
		assertSame(GameCanvas.mainMenu, GameCanvas.screen);
		assertEquals(0, MainMenu.hasSaved);
	}

	@Test
	public void pauseLetsTheCameraLookAround() throws Exception {
		newGame();
		Phone.press(Phone.RIGHT_SOFT);
		// While paused, the arrows move the camera 3 pixels a turn, so 10 turns give 30, and the
		// hero stays at 36. Unpausing brings the camera back to 0.
		Phone.hold(Phone.RIGHT, 10);
		Phone.hold(Phone.DOWN, 10);
		assertEquals(30, Camera.x);
		assertEquals(30, Camera.y);
		assertEquals(36, GameScreen3.hero.x);
		Phone.press(Phone.RIGHT_SOFT);
		assertEquals(0, Camera.x);
	}

	/** The last life lost to the hero's own bomb. */
	static void loseTheLastLife() throws Exception {
		newGame();
		// With 0 lives left, the fire of the hero's own bomb ends the game.
		PlayerSprite.lives = 0;
		Phone.press(Phone.FIRE);
		Phone.step(80);
		assertTrue(((Boolean) Phone.get(GameCanvas.game, "gameOver")).booleanValue());
	}

	@Test
	public void gameOverOffersToBuyALife() throws Exception {
		loseTheLastLife();
		Phone.press(Phone.LEFT_SOFT);
		assertSame(GameCanvas.shop, GameCanvas.screen);
		// The game-over offer opens the shop at skill 8.
		assertEquals(8, GameCanvas.shop.skillIndex);
	}

	@Test
	public void gameOverWithoutALifeGoesBackToTheMenu() throws Exception {
		loseTheLastLife();
		Phone.press(Phone.RIGHT_SOFT);
		assertSame(GameCanvas.mainMenu, GameCanvas.screen);
		assertEquals(0, MainMenu.hasSaved);
	}

	@Test
	public void everyMapHoldsItsEnemiesBricksAndExit() throws Exception {
		newGame();
		for (int level = 1; level <= 18; level++) {
			GameScreen3.level = level;
			GameScreen3.levelData.loadMap();
			// Every map has kind 0 in its top-left cell and an odd kind under every enemy.
			assertEquals(0, tileAt(0, 0).kind);
			for (int i = 0; i < GameScreen3.enemies.size(); i++) {
				Enemy enemy = (Enemy) GameScreen3.enemies.elementAt(i);
				assertTrue("level " + level, tileAt(enemy.x / 24, enemy.depth / 24).kind % 2 == 1);
			}
			Bubble end = (Bubble) MapLoader.tiles.elementAt(MapLoader.endIndex);
			// On boss levels, every fifth and the last, the cell right of the end is empty or odd.
			// On the others the end tile is kind 12 and the reward lies elsewhere.
			if (level % 5 == 0 || level == 18) {
				Bubble door = tileAt(end.x / 24 + 1, end.depth / 24);
				assertTrue("level " + level, door == null || door.kind % 2 == 1);
			} else {
				assertEquals(12, end.kind);
				assertFalse(MapLoader.startIndex == MapLoader.endIndex);
			}
		}
	}
}
