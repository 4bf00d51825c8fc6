/**
 * Callback that adds 1000 to score and maxScore and marks the owner's hint as shown.
 */
final class Reward1000 implements Callback 
{
	private GameScreen2 owner;

	Reward1000( GameScreen2 screen )
	{
		owner = screen;
	}

	public final void apply() 
	{
			GameScreen3.score += 1000;
			MainMenu.maxScore += 1000;
			owner.hintShown = true;
	}
}
