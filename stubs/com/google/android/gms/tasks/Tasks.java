// Stand-in for Play services' Tasks (forException, forResult).
package com.google.android.gms.tasks;

import d.e.b.b.l.e0;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forException(Exception exception) {
        e0<TResult> task = new e0<>();
        task.setException(exception);
        return task;
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        e0<TResult> task = new e0<>();
        task.setResult(result);
        return task;
    }
}
