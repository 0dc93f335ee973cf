/*
 * Stand-in for ExoPlayer r1 (not on Maven Central): only what the app's peers name.
 */
package com.google.android.exoplayer;

public class SampleHolder
{
}
