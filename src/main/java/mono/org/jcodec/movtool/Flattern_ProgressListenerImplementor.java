/*
 * Bridges Flattern progress callbacks from Java into managed code under Mono for Android: the
 * static block registers the n_trigger binding, the constructor activates the managed peer, and
 * trigger hands its int to the native method.
 */
package mono.org.jcodec.movtool;

import mono.android.IGCUserPeer;

import org.jcodec.movtool.Flattern;

public class Flattern_ProgressListenerImplementor
	implements
		IGCUserPeer,
		Flattern.ProgressListener
{
	static final String registeredMethods;
	static {
		registeredMethods = 
			"n_trigger:(I)V:GetTrigger_IHandler:JCodec.MovTool.Flattern/IProgressListenerInvoker, JCodec\n" +
			"";
		mono.android.Runtime.register ("JCodec.MovTool.Flattern/IProgressListenerImplementor, JCodec, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", Flattern_ProgressListenerImplementor.class, registeredMethods);
	}
	
	public Flattern_ProgressListenerImplementor () throws java.lang.Throwable
	{
		super ();
		// Activation runs only for this exact class; subclasses fail this check and skip it.
		if (getClass () == Flattern_ProgressListenerImplementor.class)
			mono.android.TypeManager.Activate ("JCodec.MovTool.Flattern/IProgressListenerImplementor, JCodec, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}
	

	public void trigger (int p0)
	{
		n_trigger (p0);
	}
	
	private native void n_trigger (int p0);
	
	java.util.ArrayList refList;
	/**
	 * Keeps added objects reachable through refList until monodroidClearReferences empties it; the
	 * list is created on first add.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}
	
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
