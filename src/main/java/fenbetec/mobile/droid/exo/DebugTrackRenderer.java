/*
 * ExoPlayer TrackRenderer that is also a Runnable, built as a Java peer of a managed type. Each
 * renderer method it overrides, and run, returns or forwards exactly what its native counterpart
 * gives, so all playback logic is outside this class. The constructors activate the managed type
 * with zero, two or three arguments. The static block registers the native method table when the
 * class is initialized, before any instance exists.
 */
package fenbetec.mobile.droid.exo;

public class DebugTrackRenderer
	extends com.google.android.exoplayer.TrackRenderer
	implements
		mono.android.IGCUserPeer,
		java.lang.Runnable
{


	public DebugTrackRenderer ()
		throws java.lang.Throwable
	{
		super ();
		// The exact-class test skips activation for subclass instances.
		if (getClass () == DebugTrackRenderer.class)
			mono.android.TypeManager.Activate ("Fenbetec.Mobile.Droid.Exo.DebugTrackRenderer, Fenbetec.Mobile.Android, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}

	/**
	 * The two signature entries, a TextView type and a MediaCodecTrackRenderer type, match p0 and
	 * p1 in order.
	 */
	public DebugTrackRenderer (android.widget.TextView p0, com.google.android.exoplayer.MediaCodecTrackRenderer p1)
		throws java.lang.Throwable
	{
		super ();
		if (getClass () == DebugTrackRenderer.class)
			mono.android.TypeManager.Activate ("Fenbetec.Mobile.Droid.Exo.DebugTrackRenderer, Fenbetec.Mobile.Android, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "Android.Widget.TextView, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=84e04ff9cfb79065:Com.Google.Android.Exoplayer.MediaCodecTrackRenderer, ExoPlayer, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", this, new java.lang.Object[] { p0, p1 });
	}

	/**
	 * Same as the two-argument form, plus a third signature entry, a ChunkSampleSource type, that
	 * matches p2.
	 */
	public DebugTrackRenderer (android.widget.TextView p0, com.google.android.exoplayer.MediaCodecTrackRenderer p1, com.google.android.exoplayer.chunk.ChunkSampleSource p2)
		throws java.lang.Throwable
	{
		super ();
		if (getClass () == DebugTrackRenderer.class)
			mono.android.TypeManager.Activate ("Fenbetec.Mobile.Droid.Exo.DebugTrackRenderer, Fenbetec.Mobile.Android, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "Android.Widget.TextView, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=84e04ff9cfb79065:Com.Google.Android.Exoplayer.MediaCodecTrackRenderer, ExoPlayer, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null:Com.Google.Android.Exoplayer.Chunk.ChunkSampleSource, ExoPlayer, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", this, new java.lang.Object[] { p0, p1, p2 });
	}

	static final String registeredMethods =
		"n_getBufferedPositionUs:()J:GetGetBufferedPositionUsHandler\n" +
		"n_getCurrentPositionUs:()J:GetGetCurrentPositionUsHandler\n" +
		"n_getDurationUs:()J:GetGetDurationUsHandler\n" +
		"n_isEnded:()Z:GetIsEndedHandler\n" +
		"n_isReady:()Z:GetIsReadyHandler\n" +
		"n_doPrepare:()I:GetDoPrepareHandler\n" +
		"n_doSomeWork:(JJ)V:GetDoSomeWork_JJHandler\n" +
		"n_seekTo:(J)V:GetSeekTo_JHandler\n" +
		"n_run:()V:GetRunHandler:Java.Lang.IRunnableInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n" +
		"";
	static {
		mono.android.Runtime.register ("Fenbetec.Mobile.Droid.Exo.DebugTrackRenderer, Fenbetec.Mobile.Android, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", DebugTrackRenderer.class, registeredMethods);
	}


	/**
	 * Returns the native long unchanged, with no clamping or caching here.
	 */
	public long getBufferedPositionUs ()
	{
		return n_getBufferedPositionUs ();
	}

	private native long n_getBufferedPositionUs ();


	public long getCurrentPositionUs ()
	{
		return n_getCurrentPositionUs ();
	}

	private native long n_getCurrentPositionUs ();


	public long getDurationUs ()
	{
		return n_getDurationUs ();
	}

	private native long n_getDurationUs ();


	public boolean isEnded ()
	{
		return n_isEnded ();
	}

	private native boolean n_isEnded ();


	public boolean isReady ()
	{
		return n_isReady ();
	}

	private native boolean n_isReady ();


	/**
	 * The int status comes straight from the native method.
	 */
	public int doPrepare ()
	{
		return n_doPrepare ();
	}

	private native int n_doPrepare ();


	/**
	 * Passes both longs in the order received, so swapping them at a call site is not caught here.
	 */
	public void doSomeWork (long p0, long p1)
	{
		n_doSomeWork (p0, p1);
	}

	private native void n_doSomeWork (long p0, long p1);


	public void seekTo (long p0)
	{
		n_seekTo (p0);
	}

	private native void n_seekTo (long p0);


	/**
	 * Runs on whatever thread calls it, because it adds no synchronization before the native call.
	 */
	public void run ()
	{
		n_run ();
	}

	private native void n_run ();

	/**
	 * Stays null until the first reference is added.
	 */
	java.util.ArrayList refList;
	/**
	 * Appends every object, duplicates and null included, and keeps each one reachable from this
	 * instance until cleared.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Clears the list but keeps it allocated; does nothing if the list was never created.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
