/**
 * Callback that adds 500 to score and maxScore and marks the owner's hint as shown.
 */
final class Reward500 implements Callback 
{
	private GameScreen2 owner;

	Reward500( GameScreen2 screen )
	{
		owner = screen;
	}

	public final void apply() 
	{
			GameScreen3.score += 500;
			MainMenu.maxScore += 500;
			owner.hintShown = true;
	}
}
