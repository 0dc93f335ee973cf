/*
 * Stand-in for the Xamarin.Android runtime's mono.android.TypeManager (the host; it can't run here):
 * checks an activation and tells the managed side of it.
 */
package mono.android;

public class TypeManager
{
	/** sig lists the managed parameter types, ':'-separated, one for each of parameterList. */
	public static void Activate (String typeName, String sig, Object instance, Object[] parameterList)
	{
		if (!Runtime.types.contains (typeName))
			throw new IllegalArgumentException ("type not registered: " + typeName);
		String[] parameterTypes = sig.isEmpty () ? new String [0] : sig.split (":");
		if (parameterTypes.length != parameterList.length)
			throw new IllegalArgumentException (parameterTypes.length + " parameter types for " + parameterList.length + " arguments: " + typeName);
		Runtime.managed.activate (typeName, parameterTypes, instance, parameterList);
	}
}
