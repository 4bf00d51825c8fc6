/*
 * Checks the in-game menu the left soft key opens. Entry 0 uses items, 1 lists the level's
 * enemies, 2 opens the shop, 3 closes the menu, and 4 saves and leaves. The last tests check that
 * a saved game comes back whole after a restart. Private screen state is read through Phone.get.
 */
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(MidletRunner.class)
public class MenuTest {

	/** Open the in-game menu and act on one of its entries. */
	static void choose(int entry) throws Exception {
		Phone.press(Phone.LEFT_SOFT);
		// menuIndex is where the menu last stood, so that many UP presses bring it to the top and
		// entry counts from 0.
		for (int i = ((Integer) Phone.get(GameCanvas.game, "menuIndex")).intValue(); i > 0; i--) {
			Phone.press(Phone.UP);
		}
		for (int i = 0; i < entry; i++) {
			Phone.press(Phone.DOWN);
		}
		Phone.press(Phone.FIRE);
	}

	static boolean flag(String name) throws Exception {
		return ((Boolean) Phone.get(GameCanvas.game, name)).booleanValue();
	}

	@Test
	public void useItemTakesOnlyOwnedItemsNotInEffect() throws Exception {
		LevelTest.newGame();
		PlayerSprite.bombCount = 2;
		choose(0);
		// Entry 0 opens the item list, and FIRE on its first row uses a bomb item.
		assertTrue(flag("upgradeOpen"));
		Phone.press(Phone.FIRE);
		assertTrue(PlayerSprite.doubleBomb);
		assertEquals(1, PlayerSprite.bombCount);
		// already in effect: the message, until 5
		Phone.press(Phone.FIRE);
		assertTrue(flag("itemInUse"));
		assertEquals(1, PlayerSprite.bombCount);
		Phone.press(Phone.FIRE);
		assertFalse(flag("itemInUse"));
		// the hammer is not owned: yes opens the shop at it
		Phone.press(Phone.UP);
		Phone.press(Phone.UP);
		Phone.press(Phone.FIRE);
		assertTrue(flag("itemNotOwned"));
		assertFalse(PlayerSprite.doorSealed);
		Phone.press(Phone.FIRE);
		assertSame(GameCanvas.shop, GameCanvas.screen);
		// Answering yes opens the shop at skill 3.
		assertEquals(3, GameCanvas.shop.skillIndex);
		// bought and used: it shows among the active items
		PlayerSprite.hammerCount = 1;
		// Back from the shop the item list is still open, so FIRE now uses the hammer.
		Phone.press(Phone.RIGHT_SOFT);
		Phone.press(Phone.FIRE);
		assertTrue(PlayerSprite.doorSealed);
		// Its icon, 0, is first among the items in effect, and it is the only one.
		assertEquals(0, ((int[]) Phone.get(GameCanvas.game, "itemIcons"))[0]);
		assertEquals(1, Phone.get(GameCanvas.game, "itemIconCount"));
		Phone.press(Phone.RIGHT_SOFT);
		assertFalse(flag("upgradeOpen"));
	}

	@Test
	public void strengthListsTheEnemiesOfTheLevel() throws Exception {
		LevelTest.newGame();
		choose(1);
		assertSame(GameCanvas.strength, GameCanvas.screen);
		assertEquals(1, Phone.get(GameCanvas.strength, "itemCount"));
		Phone.press(Phone.RIGHT);
		// Right moves the selection, and a second press wraps back to 0.
		assertEquals(1, GameCanvas.strength.selected);
		Phone.press(Phone.RIGHT);
		assertEquals(0, GameCanvas.strength.selected);
		Phone.press(Phone.RIGHT_SOFT);
		assertSame(GameCanvas.game, GameCanvas.screen);
		// the next level has two kinds of enemy
		GameScreen3.level = 2;
		GameScreen3.levelData.loadMap();
		Phone.press(Phone.FIRE);
		assertEquals(2, Phone.get(GameCanvas.strength, "itemCount"));
	}

	@Test
	public void theShopChargesOnlyWhatTheScoreCovers() throws Exception {
		LevelTest.newGame();
		GameScreen3.score = 300;
		choose(2);
		assertSame(GameCanvas.shop, GameCanvas.screen);
		Phone.press(Phone.FIRE);
		assertEquals(1, PlayerSprite.bombCount);
		// The first item costs 200, so 300 leaves 100.
		assertEquals(100, GameScreen3.score);
		// the power item costs 300: not enough points; no closes the box
		Phone.press(Phone.RIGHT);
		Phone.press(Phone.FIRE);
		assertEquals(0, PlayerSprite.boostCount);
		assertEquals(100, GameScreen3.score);
		Phone.press(Phone.RIGHT_SOFT);
		assertSame(GameCanvas.shop, GameCanvas.screen);
		// yes opens Buy Point
		Phone.press(Phone.FIRE);
		Phone.press(Phone.FIRE);
		assertSame(GameCanvas.buyPoint, GameCanvas.screen);
		Phone.press(Phone.RIGHT_SOFT);
		// In the shop the left soft key opens Buy Point. Two right soft presses lead back through
		// the shop to the game.
		Phone.press(Phone.LEFT_SOFT);
		assertSame(GameCanvas.buyPoint, GameCanvas.screen);
		Phone.press(Phone.RIGHT_SOFT);
		Phone.press(Phone.RIGHT_SOFT);
		assertSame(GameCanvas.game, GameCanvas.screen);
	}

	@Test
	public void returnClosesTheMenu() throws Exception {
		LevelTest.newGame();
		choose(3);
		assertFalse(flag("menuOpen"));
		Phone.hold(Phone.DOWN, 5);
		// The hero moves down afterwards, so keys reach the game again.
		assertTrue(GameScreen3.hero.depth > 36);
	}

	@Test
	public void quitSavesAndResumeGoesBack() throws Exception {
		LevelTest.newGame();
		Phone.hold(Phone.DOWN, 5);
		int depth = GameScreen3.hero.depth;
		choose(4);
		assertSame(GameCanvas.mainMenu, GameCanvas.screen);
		// Quitting saves: hasSaved is 1 and the "boom" store holds a record.
		assertEquals(1, MainMenu.hasSaved);
		assertNotNull(Utils.loadRecord("boom"));
		Phone.menu(1);
		assertSame(GameCanvas.game, GameCanvas.screen);
		// Resuming without a restart keeps the hero where it stood.
		assertEquals(depth, GameScreen3.hero.depth);
	}

	@Test
	public void resumeAfterARestartLoadsTheSavedGame() throws Exception {
		LevelTest.newGame();
		GameScreen3.level = 3;
		GameScreen3.score = 420;
		PlayerSprite.lives = 2;
		PlayerSprite.speedCount = 1;
		choose(4);
		Phone.boot(true);
		assertEquals(1, MainMenu.hasSaved);
		Phone.menu(1);
		Phone.step();
		assertSame(GameCanvas.game, GameCanvas.screen);
		assertFalse(IntroScreen.introPlaying);
		assertEquals(3, GameScreen3.level);
		// 6 is the enemy count of level 3's map.
		assertEquals(6, GameScreen3.enemies.size());
		assertEquals(420, GameScreen3.score);
		assertEquals(2, PlayerSprite.lives);
		assertEquals(1, PlayerSprite.speedCount);
	}

	@Test
	public void theResumeReadsWhatTheSaveWrote() throws Exception {
		Phone.boot(false);
		// Each count gets its own value, 12 to 21, so two swapped fields in the save or the load
		// would fail the check.
		GameScreen3.level = 7;
		GameScreen3.score = 11;
		PlayerSprite.lives = 12;
		PlayerSprite.bombCount = 13;
		PlayerSprite.boostCount = 14;
		PlayerSprite.speedCount = 15;
		PlayerSprite.experience = 16;
		PlayerSprite.hammerCount = 17;
		PlayerSprite.breakerCount = 18;
		PlayerSprite.fireCount = 19;
		PlayerSprite.bombletCount = 20;
		PlayerSprite.armorCount = 21;
		PlayerSprite.doorSealed = true;
		PlayerSprite.walkThroughBricks = true;
		PlayerSprite.armored = true;
		PlayerSprite.firePower = 22;
		PlayerSprite.speed = 23;
		MainMenu.saveGame();
		Phone.boot(true);
		assertEquals(7, GameScreen3.level);
		assertEquals(11, GameScreen3.score);
		int[] counts = { PlayerSprite.lives, PlayerSprite.bombCount, PlayerSprite.boostCount, PlayerSprite.speedCount,
				PlayerSprite.experience, PlayerSprite.hammerCount, PlayerSprite.breakerCount, PlayerSprite.fireCount,
				PlayerSprite.bombletCount, PlayerSprite.armorCount, PlayerSprite.firePower, PlayerSprite.speed };
		for (int i = 0; i < 10; i++) {
			assertEquals(12 + i, counts[i]);
		}
		assertEquals(22, counts[10]);
		assertEquals(23, counts[11]);
		assertTrue(PlayerSprite.doorSealed && PlayerSprite.walkThroughBricks && PlayerSprite.armored);
		// These two flags come back false after the load.
		assertFalse(PlayerSprite.fireThroughBricks || PlayerSprite.bombletOn);
	}
}
