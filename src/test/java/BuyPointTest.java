/*
 * Checks Buy Point in the emulator. A message that earns nothing leaves both totals alone, and a
 * reward raises both totals and shows the success box.
 */
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(MidletRunner.class)
public class BuyPointTest {

	/** From a level with 40 points, through the shop to Buy Point. */
	static void openBuyPoint() throws Exception {
		LevelTest.newGame();
		// Both totals start at 40, so a pack's points can be read off the sum.
		GameScreen3.score = 40;
		MainMenu.maxScore = 40;
		MenuTest.choose(2);
		Phone.press(Phone.LEFT_SOFT);
		assertSame(GameCanvas.buyPoint, GameCanvas.screen);
	}

	@Test
	public void aTopUpByTheUnpaidSmsAddsNoPoints() throws Exception {
		openBuyPoint();
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		// Gives the message thread time to finish before the next turn is checked.
		Thread.sleep(500);
		Phone.step();
		assertEquals(40, GameScreen3.score);
		assertEquals(40, MainMenu.maxScore);
		assertFalse(GameCanvas.buyPoint.hintShown);
		Phone.press(Phone.UP);
		// Up returns to pack 0, and the right soft key leads back to the shop.
		Phone.press(Phone.RIGHT_SOFT);
		assertSame(GameCanvas.shop, GameCanvas.screen);
	}

	@Test
	public void aPaidTopUpAddsItsPointsAndSaysSo() throws Exception {
		openBuyPoint();
		// 40 + 1000 gives 1040 for both the score and the best score.
		new Reward1000(GameCanvas.buyPoint).apply();
		Phone.step();
		assertEquals(1040, GameScreen3.score);
		assertEquals(1040, MainMenu.maxScore);
		assertTrue(GameCanvas.buyPoint.hintShown);
		// 5 only closes the box, sending nothing, and the screen stays on Buy Point.
		Phone.press(Phone.FIRE);
		assertFalse(GameCanvas.buyPoint.hintShown);
		assertSame(GameCanvas.buyPoint, GameCanvas.screen);
	}
}
