/** What a finished SMS top-up calls: a Reward when the message went out, a NoReward when it did not. */
interface Callback 
{
	void apply();
}
