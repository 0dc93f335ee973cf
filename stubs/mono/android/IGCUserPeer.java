/*
 * Stand-in for the Xamarin.Android runtime's mono.android.IGCUserPeer (the host; it can't run here):
 * the two methods of the GC bridge that every peer implements.
 */
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference (Object obj);

	void monodroidClearReferences ();
}
