// Stand-in for Play services' TaskApiCall and its builder.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.GoogleApi;

import java.util.function.Function;

public class TaskApiCall {
    public final Function<GoogleApi, Object> call;

    TaskApiCall(Function<GoogleApi, Object> call) {
        this.call = call;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /** the remote call */
        private Function<GoogleApi, Object> call;

        public Builder run(Function<GoogleApi, Object> call) {
            this.call = call;
            return this;
        }

        public TaskApiCall build() {
            // No check that run was called; Play services' builder throws when it was not.
            return new TaskApiCall(call);
        }
    }
}
