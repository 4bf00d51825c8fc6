/**
 * Callback whose apply does nothing; the screen argument is ignored.
 */
final class NoRewardA implements Callback 
{
	NoRewardA( GameScreen2 screen ) { }

	public final void apply() { }
}
