/*
 * Part of the Xamarin.Android runtime stand-in (the host; it can't run here): a Java agent in place of
 * the native binding. As a class that implements mono/android/IGCUserPeer loads, each of its native
 * methods gets a body that hands (peer, declaring class, name, signature, arguments) to
 * Runtime.invokeNative and returns its answer, unboxed to the method's return type.
 */
package mono.android;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;
import java.util.Arrays;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.GeneratorAdapter;

public class Agent implements ClassFileTransformer
{
	static final Type RUNTIME = Type.getObjectType ("mono/android/Runtime");
	static final org.objectweb.asm.commons.Method INVOKE_NATIVE = org.objectweb.asm.commons.Method.getMethod (
			"Object invokeNative (Object, Class, String, String, Object[])");

	public static void premain (String options, Instrumentation instrumentation)
	{
		instrumentation.addTransformer (new Agent ());
	}

	public byte[] transform (ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes)
	{
		try {
			ClassReader reader = new ClassReader (bytes);
			if (!Arrays.asList (reader.getInterfaces ()).contains ("mono/android/IGCUserPeer"))
				return null;
			ClassWriter writer = new ClassWriter (reader, ClassWriter.COMPUTE_MAXS);
			reader.accept (new Binder (writer, Type.getObjectType (className)), 0);
			return writer.toByteArray ();
		} catch (RuntimeException e) {
			// the JVM drops a transformer's exception silently: say why the class stays unbound
			e.printStackTrace ();
			return null;
		}
	}

	static class Binder extends ClassVisitor
	{
		final Type owner;

		Binder (ClassVisitor next, Type owner)
		{
			super (Opcodes.ASM9, next);
			this.owner = owner;
		}

		@Override
		public MethodVisitor visitMethod (int access, String name, String descriptor, String signature, String[] exceptions)
		{
			if ((access & Opcodes.ACC_NATIVE) == 0)
				return super.visitMethod (access, name, descriptor, signature, exceptions);
			access &= ~Opcodes.ACC_NATIVE;
			GeneratorAdapter body = new GeneratorAdapter (super.visitMethod (access, name, descriptor, signature, exceptions), access, name, descriptor);
			body.visitCode ();
			if ((access & Opcodes.ACC_STATIC) != 0)
				body.push ((String) null);
			else
				body.loadThis ();
			body.push (owner);
			body.push (name);
			body.push (descriptor);
			body.loadArgArray ();
			body.invokeStatic (RUNTIME, INVOKE_NATIVE);
			if (body.getReturnType () == Type.VOID_TYPE)
				body.pop ();
			else
				body.unbox (body.getReturnType ());
			body.returnValue ();
			body.endMethod ();
			return null;
		}
	}
}
