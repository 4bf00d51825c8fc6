/**
 * Callback that adds 1500 to score and maxScore and marks the owner's hint as shown.
 */
final class Reward1500 implements Callback 
{
	private GameScreen2 owner;

	Reward1500( GameScreen2 screen )
	{
		owner = screen;
	}

	public final void apply() 
	{
			GameScreen3.score += 1500;
			MainMenu.maxScore += 1500;
			owner.hintShown = true;
	}
}
