/*
 * Stand-in for ExoPlayer r1 (not on Maven Central): only what the app's peers name.
 */
package com.google.android.exoplayer;

public interface SampleSource
{
	boolean prepare ();

	int getTrackCount ();

	TrackInfo getTrackInfo (int track);

	void enable (int track, long positionUs);

	void disable (int track);

	boolean continueBuffering (long positionUs);

	int readData (int track, long positionUs, MediaFormatHolder formatHolder, SampleHolder sampleHolder, boolean onlyReadDiscontinuity);

	void seekToUs (long positionUs);

	long getBufferedPositionUs ();

	void release ();
}
