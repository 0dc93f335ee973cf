/*
 * Java peer that receives ManifestFetcher callbacks and hands their arguments, unchanged, to
 * native methods registered by the static block at class load. Like the DASH builder above, it
 * activates a managed type, but its argument constructor takes three strings and a TextView, with
 * no DRM callback. A list field keeps added objects reachable from this instance until cleared.
 */
package fenbetec.mobile.droid.exo;

public class SmoothStreamingRendererBuilder
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.google.android.exoplayer.util.ManifestFetcher.ManifestCallback
{


	public SmoothStreamingRendererBuilder ()
		throws java.lang.Throwable
	{
		super ();
		// Activation is skipped when the object being built is a subclass instance.
		if (getClass () == SmoothStreamingRendererBuilder.class)
			mono.android.TypeManager.Activate ("Fenbetec.Mobile.Droid.Exo.SmoothStreamingRendererBuilder, Fenbetec.Mobile.Android, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}

	/**
	 * The four signature entries, three string types and then a TextView type, match p0 to p3 in
	 * the order of the object array. Adding or reordering a parameter means editing both.
	 */
	public SmoothStreamingRendererBuilder (java.lang.String p0, java.lang.String p1, java.lang.String p2, android.widget.TextView p3)
		throws java.lang.Throwable
	{
		super ();
		if (getClass () == SmoothStreamingRendererBuilder.class)
			mono.android.TypeManager.Activate ("Fenbetec.Mobile.Droid.Exo.SmoothStreamingRendererBuilder, Fenbetec.Mobile.Android, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "System.String, mscorlib, Version=2.0.5.0, Culture=neutral, PublicKeyToken=7cec85d7bea7798e:System.String, mscorlib, Version=2.0.5.0, Culture=neutral, PublicKeyToken=7cec85d7bea7798e:System.String, mscorlib, Version=2.0.5.0, Culture=neutral, PublicKeyToken=7cec85d7bea7798e:Android.Widget.TextView, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=84e04ff9cfb79065", this, new java.lang.Object[] { p0, p1, p2, p3 });
	}

	/**
	 * Both entries name the ManifestFetcher callback invoker as their declaring interface, with
	 * signatures taking a String plus an Object or an IOException and returning void.
	 */
	static final String registeredMethods =
		"n_onManifest:(Ljava/lang/String;Ljava/lang/Object;)V:GetOnManifest_Ljava_lang_String_Ljava_lang_Object_Handler:Com.Google.Android.Exoplayer.Util.ManifestFetcher/IManifestCallbackInvoker, ExoPlayer\n" +
		"n_onManifestError:(Ljava/lang/String;Ljava/io/IOException;)V:GetOnManifestError_Ljava_lang_String_Ljava_io_IOException_Handler:Com.Google.Android.Exoplayer.Util.ManifestFetcher/IManifestCallbackInvoker, ExoPlayer\n" +
		"";
	static {
		mono.android.Runtime.register ("Fenbetec.Mobile.Droid.Exo.SmoothStreamingRendererBuilder, Fenbetec.Mobile.Android, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", SmoothStreamingRendererBuilder.class, registeredMethods);
	}


	/**
	 * Passes both arguments to the native method and does nothing else.
	 */
	public void onManifest (java.lang.String p0, java.lang.Object p1)
	{
		n_onManifest (p0, p1);
	}

	private native void n_onManifest (java.lang.String p0, java.lang.Object p1);


	/**
	 * The IOException is passed on as is, not thrown here.
	 */
	public void onManifestError (java.lang.String p0, java.io.IOException p1)
	{
		n_onManifestError (p0, p1);
	}

	private native void n_onManifestError (java.lang.String p0, java.io.IOException p1);

	/**
	 * Null until the first reference is added.
	 */
	java.util.ArrayList refList;
	/**
	 * Duplicates and null are appended like any other object.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Clears the list but keeps it allocated; skipped while the list is null.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
