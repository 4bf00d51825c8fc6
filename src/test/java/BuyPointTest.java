import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(MidletRunner.class)
public class BuyPointTest {

	/** From a level with 40 points, through the shop to Buy Point. */
	static void openBuyPoint() throws Exception {
		LevelTest.newGame();
		GameScreen3.score = 40;
		MainMenu.maxScore = 40;
		MenuTest.choose(2);
		Phone.press(Phone.LEFT_SOFT);
		assertSame(GameCanvas.rewards, GameCanvas.screen);
	}

	@Test
	public void aTopUpByTheUnpaidSmsAddsNoPoints() throws Exception {
		openBuyPoint();
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		Thread.sleep(500);
		Phone.step();
		assertEquals(40, GameScreen3.score);
		assertEquals(40, MainMenu.maxScore);
		assertFalse(GameCanvas.rewards.hintShown);
		Phone.press(Phone.UP);
		Phone.press(Phone.RIGHT_SOFT);
		assertSame(GameCanvas.skillMenu, GameCanvas.screen);
	}

	@Test
	public void aPaidTopUpAddsItsPointsAndSaysSo() throws Exception {
		openBuyPoint();
		new Reward1000(GameCanvas.rewards).apply();
		Phone.step();
		assertEquals(1040, GameScreen3.score);
		assertEquals(1040, MainMenu.maxScore);
		assertTrue(GameCanvas.rewards.hintShown);
		Phone.press(Phone.FIRE);
		assertFalse(GameCanvas.rewards.hintShown);
		assertSame(GameCanvas.rewards, GameCanvas.screen);
	}
}
