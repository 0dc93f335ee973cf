/*
 * Runs the app's peers from the command line with this class as the managed side. Each activation
 * and bound native call is printed, and value calls are answered from a properties file keyed by
 * handler name. main installs the answers and this host before any peer exists. It then drives the
 * two renderer builders, a DebugTrackRenderer and a DefaultSampleSource through fixed call
 * sequences, printing each result. It ends by flattening one MP4 into another with a progress
 * listener peer.
 */
package fenbetec.example;

import com.google.android.exoplayer.MediaCodecTrackRenderer;
import com.google.android.exoplayer.MediaFormatHolder;
import com.google.android.exoplayer.SampleHolder;
import com.google.android.exoplayer.chunk.ChunkSampleSource;
import fenbetec.mobile.droid.exo.DashRendererBuilder;
import fenbetec.mobile.droid.exo.DebugTrackRenderer;
import fenbetec.mobile.droid.exo.DefaultSampleSource;
import fenbetec.mobile.droid.exo.SmoothStreamingRendererBuilder;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Properties;
import java.util.stream.Collectors;
import mono.android.Managed;
import mono.android.Runtime;
import mono.org.jcodec.movtool.Flattern_ProgressListenerImplementor;
import org.jcodec.containers.mp4.MP4Util;
import org.jcodec.movtool.Flattern;

/**
 * Plays the host that can't run here: the managed side prints each activation and call it gets and
 * answers each value call from an answers file; the peers are then driven as ExoPlayer and JCodec do.
 * Run with the runtime stand-in's agent (see README).
 */
public class Host implements Managed
{
	/**
	 * Keys are handler names such as GetIsEndedHandler, and each value is the answer text; main
	 * loads them once and invoke only reads them.
	 */
	final Properties answers = new Properties ();

	public static void main (String[] args) throws Throwable
	{
		if (args.length != 7) {
			System.err.println ("usage: Host ANSWERS MANIFEST POSITION_US ELAPSED_REALTIME_US SEEK_US IN.mp4 OUT.mp4");
			System.exit (2);
		}
		Host host = new Host ();
		try (FileReader reader = new FileReader (args [0])) {
			host.answers.load (reader);
		}
		// TypeManager.Activate and Runtime.invokeNative both dereference Runtime.managed, so it is
		// set before the first peer is constructed, and after the answers that value calls read.
		Runtime.managed = host;
		long positionUs = Long.parseLong (args [2]);
		long elapsedRealtimeUs = Long.parseLong (args [3]);
		long seekUs = Long.parseLong (args [4]);

		// no DRM, and a null debug TextView: debug display off
		Path manifestPath = Path.of (args [1]);
		String contentId = "example";
		DashRendererBuilder dash = new DashRendererBuilder ("ExampleHost", manifestPath.toUri ().toString (), contentId, null, null);
		SmoothStreamingRendererBuilder smooth = new SmoothStreamingRendererBuilder ("ExampleHost", manifestPath.toUri ().toString (), contentId, null);
		// Both builders get the same manifest text, or, if reading fails, the same IOException
		// through onManifestError.
		try {
			String manifest = Files.readString (manifestPath);
			dash.onManifest (contentId, manifest);
			smooth.onManifest (contentId, manifest);
		} catch (IOException e) {
			dash.onManifestError (contentId, e);
			smooth.onManifestError (contentId, e);
		}

		DebugTrackRenderer renderer = new DebugTrackRenderer (null, new MediaCodecTrackRenderer (), new ChunkSampleSource ());
		print ("doPrepare", renderer.doPrepare ());
		renderer.doSomeWork (positionUs, elapsedRealtimeUs);
		renderer.seekTo (seekUs);
		print ("getCurrentPositionUs", renderer.getCurrentPositionUs ());
		print ("getBufferedPositionUs", renderer.getBufferedPositionUs ());
		print ("getDurationUs", renderer.getDurationUs ());
		print ("isReady", renderer.isReady ());
		print ("isEnded", renderer.isEnded ());
		renderer.run ();

		DefaultSampleSource source = new DefaultSampleSource ();
		print ("prepare", source.prepare ());
		print ("getTrackCount", source.getTrackCount ());
		print ("getTrackInfo", show (source.getTrackInfo (0)));
		source.enable (0, positionUs);
		print ("continueBuffering", source.continueBuffering (positionUs));
		print ("readData", source.readData (0, positionUs, new MediaFormatHolder (), new SampleHolder (), false));
		source.seekToUs (seekUs);
		print ("getBufferedPositionUs", source.getBufferedPositionUs ());
		source.disable (0);
		source.release ();

		Flattern flattern = new Flattern ();
		// The listener peer forwards each progress value to the managed side, so each one is
		// printed as a call.
		flattern.addProgressListener (new Flattern_ProgressListenerImplementor ());
		flattern.flattern (MP4Util.createRefMovie (new File (args [5])), new File (args [6]));
		System.out.println ("flattened " + args [5] + " into " + args [6]);
	}

	public void activate (String typeName, String[] parameterTypes, Object peer, Object[] arguments)
	{
		System.out.println ("activate " + shortName (typeName) + " ("
				+ Arrays.stream (parameterTypes).map (Host::shortName).collect (Collectors.joining (", ")) + ") with " + show (arguments));
	}

	public Object invoke (Object peer, String handler, Object[] arguments)
	{
		System.out.println ("call " + peer.getClass ().getSimpleName () + " " + handler + " with " + show (arguments));
		// Void methods return before the answers are read, so only value-returning handlers need
		// an entry; Agent's generated body discards what comes back.
		Class<?> type = returnType ();
		if (type == void.class)
			return null;
		String value = answers.getProperty (handler);
		// A missing answer exits with status 1, apart from the usage error's 2.
		if (value == null) {
			System.err.println ("no answer for " + handler + " in the answers file");
			System.exit (1);
		}
		// Primitive answers are boxed here and unboxed by Agent's generated body, so answer 3 for
		// doPrepare returns 3. Any text other than true, ignoring case, gives false, and a
		// malformed number throws NumberFormatException, which is not caught.
		try {
			if (type == boolean.class)
				return Boolean.valueOf (value);
			if (type == int.class)
				return Integer.valueOf (value);
			if (type == long.class)
				return Long.valueOf (value);
			// For other types the text only decides null; otherwise the no-argument constructor
			// makes a fresh instance, and a type without an accessible one ends in
			// IllegalStateException.
			return value.equals ("null") ? null : type.getDeclaredConstructor ().newInstance ();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException (e);
		}
	}

	/** The return type of the peer's native method that is calling the managed side now. */
	static Class<?> returnType ()
	{
		// Picks the innermost frame whose method name starts with n_, taken as the peer's
		// rewritten native method; with no such frame, get throws NoSuchElementException.
		return StackWalker.getInstance (StackWalker.Option.RETAIN_CLASS_REFERENCE)
				.walk (frames -> frames.filter (frame -> frame.getMethodName ().startsWith ("n_")).findFirst ())
				.get ().getMethodType ().returnType ();
	}

	static void print (String call, Object result)
	{
		System.out.println (call + " returned " + result);
	}

	static String show (Object value)
	{
		// Arrays recurse element by element: {"content", null, new Object()} shows as [content,
		// null, a Object].
		if (value instanceof Object[])
			return Arrays.stream ((Object[]) value).map (Host::show).collect (Collectors.joining (", ", "[", "]"));
		if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean || value instanceof Throwable)
			return String.valueOf (value);
		return "a " + value.getClass ().getSimpleName ();
	}

	static String shortName (String typeName)
	{
		// Keeps the text before the first comma, so "A.B, C" gives "A.B"; without a comma,
		// substring throws StringIndexOutOfBoundsException.
		return typeName.substring (0, typeName.indexOf (','));
	}
}
