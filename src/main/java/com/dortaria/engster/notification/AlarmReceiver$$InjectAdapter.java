/*
 * Dagger binding that builds an AlarmReceiver and fills its injected fields. attach resolves the
 * repository and helper bindings through the Linker by key. getDependencies reports both as
 * member-injection dependencies. get constructs the receiver with its no-arg constructor and then
 * runs injectMembers, which assigns the package-visible fields directly. This is why the adapter
 * sits in the receiver's package.
 */
package com.dortaria.engster.notification;

import com.dortaria.engster.data.task.TasksRepository;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AlarmReceiver$$InjectAdapter extends Binding<AlarmReceiver> implements Provider<AlarmReceiver>, MembersInjector<AlarmReceiver> {
	private Binding<TasksRepository> mTasksRepository;
    private Binding<NotificationHelper> mNotificationHelper;
	
	public AlarmReceiver$$InjectAdapter() {
		// Arguments are the provide key, the members key, a false singleton flag, and the class
		// used for member injection.
		super("com.dortaria.engster.notification.AlarmReceiver", "members/com.dortaria.engster.notification.AlarmReceiver", false, AlarmReceiver.class);
	}

    @Override
    public void attach(Linker linker) {
    	// Keys are fully qualified class names. Each one must have a binding in the object graph,
    	// or linking fails.
    	mTasksRepository = (Binding<TasksRepository>) linker.requestBinding("com.dortaria.engster.data.task.TasksRepository", AlarmReceiver.class, getClass().getClassLoader());
        mNotificationHelper = (Binding<NotificationHelper>) linker.requestBinding("com.dortaria.engster.notification.NotificationHelper", AlarmReceiver.class, getClass().getClassLoader());
    }


    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
    	// Both go into injectBindings, not getBindings, because they are injected into fields
    	// rather than passed to a constructor.
    	injectBindings.add(mTasksRepository);
        injectBindings.add(mNotificationHelper);
    }

    @Override
    public AlarmReceiver get() {
        // A fresh receiver each time: the binding is not a singleton.
        AlarmReceiver result = new AlarmReceiver();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(AlarmReceiver object) {
    	object.mTasksRepository = mTasksRepository.get();
        object.mNotificationHelper = mNotificationHelper.get();
    }
}
