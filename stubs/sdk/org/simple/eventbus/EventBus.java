// Stand-in for AndroidEventBus: register() finds the @Subscriber methods of an object, postSticky()
// hands an event to the registered subscribers of its tag whose parameter type accepts it. As with
// the library, register() hands over no earlier sticky event (its registerSticky() does, which the
// app never calls), so none is kept. Subscribers are called on the main thread and held weakly;
// unregister() drops them.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class EventBus {

	static final String DEFAULT_TAG = "default_tag";

	private static final EventBus DEFAULT = new EventBus();

	private final List<Receiver> receivers = new ArrayList<Receiver>();

	public static EventBus getDefault() {
		return DEFAULT;
	}

	public void register(Object subscriber) {
		List<Receiver> found = new ArrayList<Receiver>();
		Set<String> seen = new HashSet<String>();
		for (Class<?> c = subscriber.getClass(); c != null && !isFramework(c); c = c.getSuperclass()) {
			for (Method method : c.getDeclaredMethods()) {
				Subscriber annotation = method.getAnnotation(Subscriber.class);
				if (annotation == null || method.getParameterTypes().length != 1) {
					continue;
				}
				// an overriding method is already registered from the subclass
				if (!seen.add(method.getName() + "/" + method.getParameterTypes()[0].getName())) {
					continue;
				}
				method.setAccessible(true);
				found.add(new Receiver(subscriber, method, annotation.tag()));
			}
		}
		synchronized (this) {
			prune();
			for (Receiver r : receivers) {
				if (r.subscriber.get() == subscriber) {
					return; // already registered
				}
			}
			receivers.addAll(found);
		}
	}

	public synchronized void unregister(Object subscriber) {
		for (Iterator<Receiver> it = receivers.iterator(); it.hasNext();) {
			Object target = it.next().subscriber.get();
			if (target == null || target == subscriber) {
				it.remove();
			}
		}
	}

	public void postSticky(Object event, String tag) {
		String key = tag != null ? tag : DEFAULT_TAG;
		List<Object> due = new ArrayList<Object>();
		synchronized (this) {
			prune();
			for (Receiver r : receivers) {
				if (r.accepts(key, event)) {
					due.add(r);
					due.add(event);
				}
			}
		}
		deliver(due);
	}

	private void prune() {
		for (Iterator<Receiver> it = receivers.iterator(); it.hasNext();) {
			if (it.next().subscriber.get() == null) {
				it.remove();
			}
		}
	}

	/** due holds receiver, event, receiver, event, ... */
	private static void deliver(List<Object> due) {
		for (int i = 0; i < due.size(); i += 2) {
			final Receiver receiver = (Receiver) due.get(i);
			final Object event = due.get(i + 1);
			Runnable call = new Runnable() {
				@Override
				public void run() {
					receiver.call(event);
				}
			};
			if (Looper.myLooper() == Looper.getMainLooper()) {
				call.run();
			} else {
				new Handler(Looper.getMainLooper()).post(call);
			}
		}
	}

	private static boolean isFramework(Class<?> c) {
		String name = c.getName();
		return name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")
				|| name.startsWith("javax.");
	}

	private static final class Receiver {
		final WeakReference<Object> subscriber;
		final Method method;
		final String tag;
		final Class<?> type;

		Receiver(Object subscriber, Method method, String tag) {
			this.subscriber = new WeakReference<Object>(subscriber);
			this.method = method;
			this.tag = tag;
			Class<?> type = method.getParameterTypes()[0];
			if (type.isPrimitive()) {
				// the boxed class, e.g. Integer for int
				type = Array.get(Array.newInstance(type, 1), 0).getClass();
			}
			this.type = type;
		}

		boolean accepts(String tag, Object event) {
			return this.tag.equals(tag) && type.isInstance(event);
		}

		void call(Object event) {
			Object target = subscriber.get();
			if (target == null) {
				return;
			}
			try {
				method.invoke(target, event);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			} catch (InvocationTargetException e) {
				Throwable cause = e.getCause();
				if (cause instanceof RuntimeException) {
					throw (RuntimeException) cause;
				}
				if (cause instanceof Error) {
					throw (Error) cause;
				}
				throw new RuntimeException(cause);
			}
		}
	}
}
