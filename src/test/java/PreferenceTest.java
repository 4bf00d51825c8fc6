/*
 * Drives the game with simulated key presses from the preferences screen. It checks that switching
 * language updates the menu, shop and pause strings, and that muted music stays muted through a
 * level. The helper walks help and a level's screens, so both languages are exercised on them.
 */
import static org.junit.Assert.*;

import javax.microedition.media.Player;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(MidletRunner.class)
public class PreferenceTest {

	/** Help, and in a level the strength screen and the shop. */
	static void visitScreens(int help) throws Exception {
		Phone.menu(help);
		Phone.step(3);
		Phone.press(Phone.RIGHT_SOFT);
		Phone.menu(help - 1);
		Phone.press(Phone.FIRE);
		MenuTest.choose(1);
		Phone.step(3);
		Phone.press(Phone.RIGHT_SOFT);
		MenuTest.choose(2);
		Phone.step(3);
		Phone.press(Phone.RIGHT_SOFT);
		MenuTest.choose(4);
	}

	@Test
	public void languageSwitchesEveryScreen() throws Exception {
		Phone.boot(false);
		Phone.menu(2);
		assertSame(GameCanvas.preferences, GameCanvas.screen);
		// RIGHT on the language row switches to English, and the string tables follow at once.
		Phone.press(Phone.RIGHT);
		assertEquals(GameStrings.LANG_ENGLISH, GameStrings.language);
		assertEquals("NEW GAME", GameStrings.upperMenuItems[0][0]);
		assertEquals("Buy", GameStrings.buyLabel);
		assertEquals("Use Item", GameStrings.pauseMenuItems[0]);
		Phone.press(Phone.RIGHT_SOFT);
		assertSame(GameCanvas.mainMenu, GameCanvas.screen);
		visitScreens(1);
		// the quit game left a save: RESUME now stands second
		Phone.menu(3);
		// With the save present, preferences sits at index 3. FIRE on its first row switches the
		// language to Vietnamese.
		Phone.press(Phone.FIRE);
		assertEquals(GameStrings.LANG_VIETNAMESE, GameStrings.language);
		assertEquals("Mua", GameStrings.buyLabel);
		Phone.press(Phone.RIGHT_SOFT);
		visitScreens(2);
		assertSame(GameCanvas.mainMenu, GameCanvas.screen);
	}

	@Test
	public void musicOffStaysOffUntilTurnedOn() throws Exception {
		Phone.boot(false);
		Phone.menu(2);
		// DOWN moves to the music row, and FIRE there mutes it.
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		assertEquals(0, MusicPlayer.volume);
		Phone.press(Phone.RIGHT_SOFT);
		Phone.menu(0);
		Phone.press(Phone.FIRE);
		MenuTest.choose(2);
		Phone.press(Phone.RIGHT_SOFT);
		MenuTest.choose(4);
		assertEquals(0, MusicPlayer.volume);
		// Reads the private static player by reflection. The check passes if no player exists or
		// it is not started.
		java.lang.reflect.Field player = MusicPlayer.class.getDeclaredField("player");
		player.setAccessible(true);
		assertTrue(player.get(null) == null || ((Player) player.get(null)).getState() != Player.STARTED);
		// the screen stays on the music row
		Phone.menu(3);
		// LEFT on the muted row brings the volume back to 3.
		Phone.press(Phone.LEFT);
		assertEquals(3, MusicPlayer.volume);
	}
}
