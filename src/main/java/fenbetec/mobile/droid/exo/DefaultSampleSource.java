/*
 * ExoPlayer SampleSource implemented as a Java peer whose ten interface methods each hand their
 * arguments to a matching native method and return its result unchanged. The only constructor
 * takes no arguments and activates the managed type for exact-class instances. The static block
 * registers the ten native methods when the class is initialized. A list field keeps added objects
 * reachable from this instance.
 */
package fenbetec.mobile.droid.exo;

public class DefaultSampleSource
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.google.android.exoplayer.SampleSource
{


	public DefaultSampleSource ()
		throws java.lang.Throwable
	{
		super ();
		if (getClass () == DefaultSampleSource.class)
			mono.android.TypeManager.Activate ("Fenbetec.Mobile.Droid.Exo.DefaultSampleSource, Fenbetec.Mobile.Android, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}

	/**
	 * All ten entries name the same SampleSource invoker type as their fourth field. In the
	 * readData signature, the two L…; entries are the holder classes and the final Z is the
	 * boolean argument.
	 */
	static final String registeredMethods =
		"n_getBufferedPositionUs:()J:GetGetBufferedPositionUsHandler:Com.Google.Android.Exoplayer.ISampleSourceInvoker, ExoPlayer\n" +
		"n_getTrackCount:()I:GetGetTrackCountHandler:Com.Google.Android.Exoplayer.ISampleSourceInvoker, ExoPlayer\n" +
		"n_continueBuffering:(J)Z:GetContinueBuffering_JHandler:Com.Google.Android.Exoplayer.ISampleSourceInvoker, ExoPlayer\n" +
		"n_disable:(I)V:GetDisable_IHandler:Com.Google.Android.Exoplayer.ISampleSourceInvoker, ExoPlayer\n" +
		"n_enable:(IJ)V:GetEnable_IJHandler:Com.Google.Android.Exoplayer.ISampleSourceInvoker, ExoPlayer\n" +
		"n_getTrackInfo:(I)Lcom/google/android/exoplayer/TrackInfo;:GetGetTrackInfo_IHandler:Com.Google.Android.Exoplayer.ISampleSourceInvoker, ExoPlayer\n" +
		"n_prepare:()Z:GetPrepareHandler:Com.Google.Android.Exoplayer.ISampleSourceInvoker, ExoPlayer\n" +
		"n_readData:(IJLcom/google/android/exoplayer/MediaFormatHolder;Lcom/google/android/exoplayer/SampleHolder;Z)I:GetReadData_IJLcom_google_android_exoplayer_MediaFormatHolder_Lcom_google_android_exoplayer_SampleHolder_ZHandler:Com.Google.Android.Exoplayer.ISampleSourceInvoker, ExoPlayer\n" +
		"n_release:()V:GetReleaseHandler:Com.Google.Android.Exoplayer.ISampleSourceInvoker, ExoPlayer\n" +
		"n_seekToUs:(J)V:GetSeekToUs_JHandler:Com.Google.Android.Exoplayer.ISampleSourceInvoker, ExoPlayer\n" +
		"";
	static {
		mono.android.Runtime.register ("Fenbetec.Mobile.Droid.Exo.DefaultSampleSource, Fenbetec.Mobile.Android, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", DefaultSampleSource.class, registeredMethods);
	}


	public long getBufferedPositionUs ()
	{
		return n_getBufferedPositionUs ();
	}

	private native long n_getBufferedPositionUs ();


	public int getTrackCount ()
	{
		return n_getTrackCount ();
	}

	private native int n_getTrackCount ();


	/**
	 * Returns the native boolean as is; the long argument is passed through without range checks.
	 */
	public boolean continueBuffering (long p0)
	{
		return n_continueBuffering (p0);
	}

	private native boolean n_continueBuffering (long p0);


	public void disable (int p0)
	{
		n_disable (p0);
	}

	private native void n_disable (int p0);


	/**
	 * The int and the long are forwarded in order, without validating the int against
	 * getTrackCount.
	 */
	public void enable (int p0, long p1)
	{
		n_enable (p0, p1);
	}

	private native void n_enable (int p0, long p1);


	/**
	 * Returns whatever TrackInfo reference the native method yields, without copying or null
	 * checks here.
	 */
	public com.google.android.exoplayer.TrackInfo getTrackInfo (int p0)
	{
		return n_getTrackInfo (p0);
	}

	private native com.google.android.exoplayer.TrackInfo n_getTrackInfo (int p0);


	public boolean prepare ()
	{
		return n_prepare ();
	}

	private native boolean n_prepare ();


	/**
	 * The holder arguments are passed as the same references, so any fields the native method sets
	 * on them can be seen by the caller after it returns.
	 */
	public int readData (int p0, long p1, com.google.android.exoplayer.MediaFormatHolder p2, com.google.android.exoplayer.SampleHolder p3, boolean p4)
	{
		return n_readData (p0, p1, p2, p3, p4);
	}

	private native int n_readData (int p0, long p1, com.google.android.exoplayer.MediaFormatHolder p2, com.google.android.exoplayer.SampleHolder p3, boolean p4);


	/**
	 * Forwards to the native method with no guard, so a repeated call reaches the native side
	 * again.
	 */
	public void release ()
	{
		n_release ();
	}

	private native void n_release ();


	public void seekToUs (long p0)
	{
		n_seekToUs (p0);
	}

	private native void n_seekToUs (long p0);

	/**
	 * Lazily created on the first add.
	 */
	java.util.ArrayList refList;
	/**
	 * Appends without a duplicate or null check.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * No-op while the list is still null.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
