/*
 * Java peer object whose constructors activate a managed counterpart type and whose
 * ManifestFetcher callbacks pass their arguments, unchanged, to native methods. When the class
 * loads, the static block gives mono.android.Runtime a table that lists both n_ methods. A list
 * field keeps any added objects reachable from this instance until they are cleared.
 */
package fenbetec.mobile.droid.exo;

public class DashRendererBuilder
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.google.android.exoplayer.util.ManifestFetcher.ManifestCallback
{


	public DashRendererBuilder ()
		throws java.lang.Throwable
	{
		super ();
		// Activation runs only when the runtime class is exactly DashRendererBuilder, so a
		// subclass instance is not activated here.
		if (getClass () == DashRendererBuilder.class)
			mono.android.TypeManager.Activate ("Fenbetec.Mobile.Droid.Exo.DashRendererBuilder, Fenbetec.Mobile.Android, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}

	/**
	 * The colon-separated signature names one managed type per argument, in the order of the
	 * object array, so the fourth entry (the DRM callback) lines up with p3. If a parameter
	 * changes, the signature and the array must change together.
	 */
	public DashRendererBuilder (java.lang.String p0, java.lang.String p1, java.lang.String p2, com.google.android.exoplayer.drm.MediaDrmCallback p3, android.widget.TextView p4)
		throws java.lang.Throwable
	{
		super ();
		if (getClass () == DashRendererBuilder.class)
			mono.android.TypeManager.Activate ("Fenbetec.Mobile.Droid.Exo.DashRendererBuilder, Fenbetec.Mobile.Android, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "System.String, mscorlib, Version=2.0.5.0, Culture=neutral, PublicKeyToken=7cec85d7bea7798e:System.String, mscorlib, Version=2.0.5.0, Culture=neutral, PublicKeyToken=7cec85d7bea7798e:System.String, mscorlib, Version=2.0.5.0, Culture=neutral, PublicKeyToken=7cec85d7bea7798e:Com.Google.Android.Exoplayer.Drm.IMediaDrmCallback, ExoPlayer, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null:Android.Widget.TextView, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=84e04ff9cfb79065", this, new java.lang.Object[] { p0, p1, p2, p3, p4 });
	}

	/**
	 * Each newline-ended entry holds a native method name, its JNI signature, a handler name and
	 * the invoker type of the declaring interface. The trailing empty string adds nothing.
	 */
	static final String registeredMethods =
		"n_onManifest:(Ljava/lang/String;Ljava/lang/Object;)V:GetOnManifest_Ljava_lang_String_Ljava_lang_Object_Handler:Com.Google.Android.Exoplayer.Util.ManifestFetcher/IManifestCallbackInvoker, ExoPlayer\n" +
		"n_onManifestError:(Ljava/lang/String;Ljava/io/IOException;)V:GetOnManifestError_Ljava_lang_String_Ljava_io_IOException_Handler:Com.Google.Android.Exoplayer.Util.ManifestFetcher/IManifestCallbackInvoker, ExoPlayer\n" +
		"";
	static {
		mono.android.Runtime.register ("Fenbetec.Mobile.Droid.Exo.DashRendererBuilder, Fenbetec.Mobile.Android, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", DashRendererBuilder.class, registeredMethods);
	}


	/**
	 * Hands both arguments to the native method and does nothing else.
	 */
	public void onManifest (java.lang.String p0, java.lang.Object p1)
	{
		n_onManifest (p0, p1);
	}

	private native void n_onManifest (java.lang.String p0, java.lang.Object p1);


	public void onManifestError (java.lang.String p0, java.io.IOException p1)
	{
		n_onManifestError (p0, p1);
	}

	private native void n_onManifestError (java.lang.String p0, java.io.IOException p1);

	/**
	 * Stays null until the first monodroidAddReference call creates it.
	 */
	java.util.ArrayList refList;
	/**
	 * Appends without any duplicate or null check, so an object added twice is held twice.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Empties the list but keeps it allocated, and does nothing if no reference was ever added.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
