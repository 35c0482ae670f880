// Stand-in for the support library's ProcessLifecycleOwner (shrunk name): j is the process, g its registry. The process
// is started while any activity is started: ON_START when the first one starts, ON_STOP when the last one stops.
package c.o;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class r implements Application.ActivityLifecycleCallbacks {
    public static final r j = new r();
    public final Registry g = new Registry();
    public int startedActivities;

    public class Registry {
        public final ArrayList<LifecycleObserver> observers = new ArrayList<>();

        public void a(LifecycleObserver observer) {
            if (observers.isEmpty() && startedActivities == 0) {
                ActivityThread.currentApplication().registerActivityLifecycleCallbacks(r.this);
            }
            observers.add(observer);
            if (startedActivities > 0) {
                dispatch(observer, Lifecycle.Event.ON_START);
            }
        }
    }

    public void dispatch(LifecycleObserver observer, Lifecycle.Event event) {
        for (Method method : observer.getClass().getMethods()) {
            OnLifecycleEvent annotation = method.getAnnotation(OnLifecycleEvent.class);
            if (annotation != null && (annotation.value() == event || annotation.value() == Lifecycle.Event.ON_ANY)) {
                try {
                    method.invoke(observer);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    public void dispatchAll(Lifecycle.Event event) {
        for (LifecycleObserver observer : new ArrayList<>(g.observers)) {
            dispatch(observer, event);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (++startedActivities == 1) {
            dispatchAll(Lifecycle.Event.ON_START);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedActivities == 0) {
            dispatchAll(Lifecycle.Event.ON_STOP);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
