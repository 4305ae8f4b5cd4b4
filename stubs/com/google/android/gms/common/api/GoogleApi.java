// Stand-in for Play services' GoogleApi. A call runs at once and the returned task holds its result, or
// its failure.
package com.google.android.gms.common.api;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;

import d.e.b.b.l.e0;

public class GoogleApi {
    public Task<Object> doRead(TaskApiCall call) {
        return run(call);
    }

    public Task<Object> doWrite(TaskApiCall call) {
        return run(call);
    }

    private Task<Object> run(TaskApiCall call) {
        e0<Object> task = new e0<>();
        try {
            task.setResult(call.call.apply(this));
        } catch (RuntimeException ex) {
            task.setException(ex);
        }
        return task;
    }
}
