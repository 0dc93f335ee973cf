/*
 * Stand-in for ExoPlayer r1 (not on Maven Central): only what the app's peers name.
 */
package com.google.android.exoplayer.util;

import java.io.IOException;

public class ManifestFetcher<T>
{
	public interface ManifestCallback<T>
	{
		void onManifest (String contentId, T manifest);

		void onManifestError (String contentId, IOException e);
	}
}
