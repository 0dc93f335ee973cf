/*
 * Tests each peer under Robolectric, with the test itself as the managed side. A Managed installed
 * before every test records activations and calls in order and answers calls from a map keyed by
 * handler name. Each test constructs a peer or drives it through its ExoPlayer or JCodec
 * interface. It then checks the recorded entries by index: type and parameter names, identity of
 * the peer and arguments, and handler names. Call indexes count from the first call made in that
 * test.
 */
package fenbetec.mobile.droid.exo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.google.android.exoplayer.MediaCodecTrackRenderer;
import com.google.android.exoplayer.MediaFormatHolder;
import com.google.android.exoplayer.SampleHolder;
import com.google.android.exoplayer.SampleSource;
import com.google.android.exoplayer.TrackInfo;
import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.chunk.ChunkSampleSource;
import com.google.android.exoplayer.drm.MediaDrmCallback;
import com.google.android.exoplayer.util.ManifestFetcher;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import mono.android.IGCUserPeer;
import mono.android.Managed;
import mono.android.Runtime;
import mono.org.jcodec.movtool.Flattern_ProgressListenerImplementor;
import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.containers.mp4.MP4Util;
import org.jcodec.movtool.Flattern;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives each peer as ExoPlayer or JCodec does, with this test playing the managed side that the
 * runtime stand-in hands every activation and call to.
 */
@RunWith (RobolectricTestRunner.class)
public class PeersTest
{
	// One TypeManager.Activate report; the type names keep their assembly-qualified form and are
	// trimmed only when compared.
	record Activation (String typeName, String[] parameterTypes, Object peer, Object[] arguments) {}

	record Call (Object peer, String handler, Object[] arguments) {}

	final List<Activation> activations = new ArrayList<> ();
	final List<Call> calls = new ArrayList<> ();
	// Answers by handler name; a handler without one gets null, which suits void methods.
	final Map<String, Object> answers = new HashMap<> ();

	@Rule
	public TemporaryFolder folder = new TemporaryFolder ();

	// Runs before each test, replacing the static Runtime.managed so reports go to this instance's
	// lists, which start empty for every test.
	@Before
	public void playManagedSide ()
	{
		Runtime.managed = new Managed ()
		{
			public void activate (String typeName, String[] parameterTypes, Object peer, Object[] arguments)
			{
				activations.add (new Activation (typeName, parameterTypes, peer, arguments));
			}

			public Object invoke (Object peer, String handler, Object[] arguments)
			{
				calls.add (new Call (peer, handler, arguments));
				return answers.get (handler);
			}
		};
	}

	@Test
	public void dashBuilderActivatesWithFiveValuesAndForwardsManifests () throws Throwable
	{
		TextView debug = new TextView (RuntimeEnvironment.getApplication ());
		MediaDrmCallback drm = new MediaDrmCallback () {};
		DashRendererBuilder builder = new DashRendererBuilder ("agent", "http://host/manifest.mpd", "content", drm, debug);

		assertActivated (builder, "Fenbetec.Mobile.Droid.Exo.DashRendererBuilder",
				new String[] { "System.String", "System.String", "System.String", "Com.Google.Android.Exoplayer.Drm.IMediaDrmCallback", "Android.Widget.TextView" },
				"agent", "http://host/manifest.mpd", "content", drm, debug);
		// Indexes 0 and 1 hold only because constructing the builder made no calls.
		assertManifestsForwarded (builder);
	}

	@Test
	public void smoothStreamingBuilderActivatesWithFourValuesAndForwardsManifests () throws Throwable
	{
		TextView debug = new TextView (RuntimeEnvironment.getApplication ());
		SmoothStreamingRendererBuilder builder = new SmoothStreamingRendererBuilder ("agent", "http://host/Manifest", "content", debug);

		assertActivated (builder, "Fenbetec.Mobile.Droid.Exo.SmoothStreamingRendererBuilder",
				new String[] { "System.String", "System.String", "System.String", "Android.Widget.TextView" },
				"agent", "http://host/Manifest", "content", debug);
		assertManifestsForwarded (builder);
	}

	@Test
	public void debugRendererForwardsWorkAndReturnsManagedAnswers () throws Throwable
	{
		TextView debug = new TextView (RuntimeEnvironment.getApplication ());
		MediaCodecTrackRenderer video = new MediaCodecTrackRenderer ();
		ChunkSampleSource chunks = new ChunkSampleSource ();
		DebugTrackRenderer peer = new DebugTrackRenderer (debug, video, chunks);
		assertActivated (peer, "Fenbetec.Mobile.Droid.Exo.DebugTrackRenderer",
				new String[] { "Android.Widget.TextView", "Com.Google.Android.Exoplayer.MediaCodecTrackRenderer", "Com.Google.Android.Exoplayer.Chunk.ChunkSampleSource" },
				debug, video, chunks);

		// 9_000_000_000 exceeds int range, so this checks the long path through unboxing; the int
		// and boolean answers cover the other primitive kinds.
		answers.put ("GetGetDurationUsHandler", 9_000_000_000L);
		answers.put ("GetIsEndedHandler", true);
		answers.put ("GetDoPrepareHandler", 3);
		TrackRenderer renderer = peer;
		renderer.doSomeWork (1_000L, 2_000L);
		// Calls are recorded in order: doSomeWork 0, getDurationUs 1, isEnded 2, doPrepare 3, run
		// 4, hence index 4 below.
		assertCall (0, peer, "GetDoSomeWork_JJHandler", 1_000L, 2_000L);
		assertEquals (9_000_000_000L, renderer.getDurationUs ());
		assertTrue (renderer.isEnded ());
		assertEquals (3, renderer.doPrepare ());
		((Runnable) peer).run ();
		assertCall (4, peer, "GetRunHandler");
	}

	@Test
	public void sampleSourcePassesReadDataThroughAndReturnsManagedAnswers () throws Throwable
	{
		DefaultSampleSource peer = new DefaultSampleSource ();
		SampleSource source = peer;
		MediaFormatHolder format = new MediaFormatHolder ();
		SampleHolder sample = new SampleHolder ();
		TrackInfo info = new TrackInfo ();
		String readData = "GetReadData_IJLcom_google_android_exoplayer_MediaFormatHolder_Lcom_google_android_exoplayer_SampleHolder_ZHandler";
		answers.put (readData, -3);
		answers.put ("GetGetTrackInfo_IHandler", info);

		assertEquals (-3, source.readData (1, 5_000L, format, sample, true));
		// Arguments arrive boxed, 1 as Integer, 5_000L as Long and true as Boolean, with the
		// holders passed as the same objects.
		assertCall (0, peer, readData, 1, 5_000L, format, sample, true);
		// assertSame shows an object answer reaches the caller as the very instance put in the
		// map.
		assertSame (info, source.getTrackInfo (2));
		assertCall (1, peer, "GetGetTrackInfo_IHandler", 2);
	}

	@Test
	public void flatternReportsEachProgressValueToTheManagedTrigger () throws Throwable
	{
		File movie = folder.newFile ("small.mp4");
		// Three 64x64 RGB frames make a real MP4 file for Flattern to read.
		SequenceEncoder encoder = new SequenceEncoder (movie);
		for (int frame = 0; frame < 3; frame++)
			encoder.encodeNativeFrame (Picture.create (64, 64, ColorSpace.RGB));
		encoder.finish ();

		Flattern flattern = new Flattern ();
		List<Object> reported = new ArrayList<> ();
		// The lambda records each progress value directly, and the test expects the peer listener
		// added after it to forward the same values.
		flattern.addProgressListener (reported::add);
		Flattern_ProgressListenerImplementor listener = new Flattern_ProgressListenerImplementor ();
		flattern.addProgressListener (listener);
		flattern.flattern (MP4Util.createRefMovie (movie), new File (folder.getRoot (), "flat.mp4"));

		// Non-empty guards against a run with no progress, where the loop would check nothing;
		// equal sizes plus per-index values then show one managed call per value, in the same
		// order.
		assertFalse (reported.isEmpty ());
		assertEquals (reported.size (), calls.size ());
		for (int i = 0; i < reported.size (); i++)
			assertCall (i, listener, "GetTrigger_IHandler", reported.get (i));
	}

	@Test
	public void noArgumentPeersActivateWithNoneAndKeepReferencesUntilCleared () throws Throwable
	{
		// Each no-argument constructor is expected to activate once, in construction order, so
		// activation i belongs to peers[i].
		IGCUserPeer[] peers = { new DashRendererBuilder (), new SmoothStreamingRendererBuilder (), new DebugTrackRenderer (), new DefaultSampleSource (), new Flattern_ProgressListenerImplementor () };
		assertEquals (peers.length, activations.size ());
		for (int i = 0; i < peers.length; i++) {
			IGCUserPeer peer = peers [i];
			assertSame (peer, activations.get (i).peer ());
			assertEquals (0, activations.get (i).parameterTypes ().length);
			assertEquals (0, activations.get (i).arguments ().length);

			// Cleared first so the list holds only what this test adds; the two additions must
			// appear in order, and clearing must empty it.
			peer.monodroidClearReferences ();
			Object first = new Object ();
			Object second = new Object ();
			peer.monodroidAddReference (first);
			peer.monodroidAddReference (second);
			assertEquals (Arrays.asList (first, second), refList (peer));
			peer.monodroidClearReferences ();
			assertTrue (refList (peer).isEmpty ());
		}
	}

	// Anonymous subclasses have a runtime class other than the peer class, and the test expects no
	// activation then, even when arguments are given.
	@Test
	public void javaSubclassesOfPeersActivateNothing () throws Throwable
	{
		new DashRendererBuilder ("agent", "url", "content", null, null) {};
		new SmoothStreamingRendererBuilder ("agent", "url", "content", null) {};
		new DebugTrackRenderer (null, null, null) {};
		new DefaultSampleSource () {};
		new Flattern_ProgressListenerImplementor () {};
		assertTrue (activations.isEmpty ());
	}

	void assertManifestsForwarded (ManifestFetcher.ManifestCallback<Object> callback)
	{
		Object manifest = new Object ();
		IOException error = new IOException ("unreachable");
		callback.onManifest ("content", manifest);
		callback.onManifestError ("content", error);
		assertCall (0, callback, "GetOnManifest_Ljava_lang_String_Ljava_lang_Object_Handler", "content", manifest);
		assertCall (1, callback, "GetOnManifestError_Ljava_lang_String_Ljava_io_IOException_Handler", "content", error);
	}

	void assertActivated (Object peer, String typeName, String[] parameterTypes, Object... arguments)
	{
		// Exactly one activation is expected, so this fails if a constructor reported twice or
		// another peer was built earlier in the test.
		assertEquals (1, activations.size ());
		Activation activation = activations.get (0);
		assertEquals (typeName, shortName (activation.typeName ()));
		assertArrayEquals (parameterTypes, Arrays.stream (activation.parameterTypes ()).map (PeersTest::shortName).toArray ());
		assertSame (peer, activation.peer ());
		assertArrayEquals (arguments, activation.arguments ());
	}

	void assertCall (int index, Object peer, String handler, Object... arguments)
	{
		Call call = calls.get (index);
		// The peer must be the same object, and arguments must match element-wise with equals, so
		// an Integer 1 and a Long 1 differ.
		assertSame (peer, call.peer ());
		assertEquals (handler, call.handler ());
		assertArrayEquals (arguments, call.arguments ());
	}

	/** An assembly-qualified managed type name without its assembly. */
	static String shortName (String typeName)
	{
		// Text before the first comma: "A.B, C" gives "A.B"; a name without a comma throws
		// StringIndexOutOfBoundsException.
		return typeName.substring (0, typeName.indexOf (','));
	}

	static List<?> refList (IGCUserPeer peer) throws ReflectiveOperationException
	{
		// getDeclaredField searches only the peer's own class, so a refList declared in a
		// superclass would throw NoSuchFieldException; setAccessible allows reading it when it is
		// not public.
		Field field = peer.getClass ().getDeclaredField ("refList");
		field.setAccessible (true);
		return (List<?>) field.get (peer);
	}
}
