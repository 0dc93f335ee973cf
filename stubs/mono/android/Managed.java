/*
 * Stand-in seam for the app's managed C# side (the host; it can't run here). Whoever plays the host,
 * the example or a test, sets Runtime.managed; the stand-in holds no managed logic.
 */
package mono.android;

public interface Managed
{
	/** A peer's constructor created the managed twin of typeName with these arguments. */
	void activate (String typeName, String[] parameterTypes, Object peer, Object[] arguments);

	/** A bound native method of peer was called; the answer goes back to Java as the method's result. */
	Object invoke (Object peer, String handler, Object[] arguments);
}
