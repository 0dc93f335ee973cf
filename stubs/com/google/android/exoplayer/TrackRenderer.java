/*
 * Stand-in for ExoPlayer r1 (not on Maven Central): only what the app's peers name.
 */
package com.google.android.exoplayer;

public abstract class TrackRenderer
{
	public abstract int doPrepare ();

	public abstract void doSomeWork (long positionUs, long elapsedRealtimeUs);

	public abstract void seekTo (long positionUs);

	public abstract long getCurrentPositionUs ();

	public abstract long getBufferedPositionUs ();

	public abstract long getDurationUs ();

	public abstract boolean isReady ();

	public abstract boolean isEnded ();
}
