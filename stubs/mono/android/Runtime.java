/*
 * Stand-in for the Xamarin.Android runtime's mono.android.Runtime (the host; it can't run here): it
 * checks and remembers what each peer registers, as JNI RegisterNatives would, and hands each call of
 * a bound native method (see Agent) to the managed side.
 */
package mono.android;

import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Runtime
{
	public static Managed managed;

	static final Set<String> types = ConcurrentHashMap.newKeySet ();
	static final Map<Class<?>, Map<String, String>> handlers = new ConcurrentHashMap<> ();

	/** Each line of methods is name:signature:handler[:declaringType]. */
	public static void register (String managedType, Class<?> nativeClass, String methods)
	{
		Map<String, String> bound = new HashMap<> ();
		for (String line : methods.split ("\n")) {
			if (line.isEmpty ())
				continue;
			String[] parts = line.split (":", 4);
			if (!declares (nativeClass, parts [0], parts [1]))
				throw new NoSuchMethodError (nativeClass.getName () + "." + parts [0] + parts [1]);
			bound.put (parts [0] + parts [1], parts [2]);
		}
		handlers.put (nativeClass, bound);
		types.add (managedType);
	}

	static boolean declares (Class<?> nativeClass, String name, String signature)
	{
		for (Method method : nativeClass.getDeclaredMethods ())
			if (method.getName ().equals (name)
					&& MethodType.methodType (method.getReturnType (), method.getParameterTypes ()).toMethodDescriptorString ().equals (signature))
				return true;
		return false;
	}

	/** The body that Agent gives every native method of a peer. */
	public static Object invokeNative (Object peer, Class<?> declaringClass, String name, String signature, Object[] arguments)
	{
		Map<String, String> bound = handlers.get (declaringClass);
		String handler = bound == null ? null : bound.get (name + signature);
		if (handler == null)
			throw new UnsatisfiedLinkError (declaringClass.getName () + "." + name + signature);
		return managed.invoke (peer, handler, arguments);
	}
}
