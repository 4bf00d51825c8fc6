/*
 * Boots the game and checks the startup path: the main menu with music at volume 3 and no save,
 * and menu and help-page navigation. It also covers exit writing a record and closing the host,
 * letter keys being released, and the other-games entry making a request and closing.
 */
import static org.junit.Assert.*;

import javax.microedition.rms.RecordStore;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(MidletRunner.class)
public class StartTest {

	@Test
	public void splashThenMenuWithMusic() throws Exception {
		Phone.boot(false);
		// boot ran ten turns: the menu is up after the tenth
		assertSame(GameCanvas.mainMenu, GameCanvas.screen);
		assertEquals(3, MusicPlayer.volume);
		assertEquals(0, MainMenu.hasSaved);
	}

	@Test
	public void menuWrapsAndSelects() throws Exception {
		Phone.boot(false);
		// up from NEW GAME wraps to EXIT, down from EXIT to NEW GAME
		Phone.press(Phone.UP);
		// UP from index 0 lands on 4, so the unsaved menu has five entries.
		assertEquals(4, Phone.get(GameCanvas.mainMenu, "selectedMenu"));
		Phone.press(Phone.DOWN);
		assertEquals(0, Phone.get(GameCanvas.mainMenu, "selectedMenu"));
		Phone.menu(1);
		assertSame(GameCanvas.help, GameCanvas.screen);
	}

	@Test
	public void helpPagesStopAtBothEnds() throws Exception {
		Phone.boot(false);
		Phone.menu(1);
		assertSame(GameCanvas.help, GameCanvas.screen);
		Phone.press(Phone.UP);
		// UP on the first page stays at 0 instead of wrapping.
		assertEquals(0, Phone.get(GameCanvas.help, "pageIndex"));
		for (int i = 0; i < 5; i++) {
			Phone.press(Phone.DOWN);
		}
		// Five DOWN presses stop at page 3, the last one.
		assertEquals(3, Phone.get(GameCanvas.help, "pageIndex"));
		Phone.press(Phone.UP);
		assertEquals(2, Phone.get(GameCanvas.help, "pageIndex"));
		Phone.press(Phone.RIGHT_SOFT);
		assertSame(GameCanvas.mainMenu, GameCanvas.screen);
	}

	@Test
	public void exitSavesAndCloses() throws Exception {
		Phone.boot(false);
		// Level and score are set so that exit has data to write to the "boom" record.
		GameScreen3.level = 3;
		GameScreen3.score = 120;
		Phone.menu(4);
		assertNotNull(Utils.loadRecord("boom"));
		assertTrue(Host.closed);
	}

	@Test
	public void exitFromTheSavedGameMenuKeepsTheScore() throws Exception {
		Phone.boot(false);
		GameScreen3.level = 3;
		GameScreen3.score = 420;
		MainMenu.saveGame();
		// a new start: no level finished yet
		MainMenu.maxScore = 0;
		Phone.boot(true);
		// With a save, RESUME shifts EXIT from index 4 to 5.
		Phone.menu(5);
		assertTrue(Host.closed);
		Phone.boot(true);
		// After exiting and rebooting, the score is still the saved 420.
		assertEquals(420, GameScreen3.score);
	}

	@Test
	public void letterKeysAreReleasedToo() throws Exception {
		Phone.boot(false);
		Phone.press('r');
		Phone.press('z');
		Phone.press('c');
		// After each letter press, none of the three checked key flags is left held.
		assertFalse(GameCanvas.keyDown[3] || GameCanvas.keyDown[7] || GameCanvas.keyDown[9]);
	}

	@Test
	public void otherGamesOpensTheVendorPage() throws Exception {
		Phone.boot(false);
		Phone.menu(3);
		assertEquals("http://wap.example", Host.request);
		assertTrue(Host.closed);
	}
}
