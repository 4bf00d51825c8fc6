/**
 * Callback whose apply does nothing; the passed screen is ignored.
 */
final class NoRewardB implements Callback 
{
	NoRewardB( GameScreen2 screen ) { }

	public final void apply() { }
}
