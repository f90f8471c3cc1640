/*
 * Holds an ApiKey and a Boolean task source, exposed only through getters.
 */
package com.example;

import com.google.android.gms.tasks.TaskCompletionSource;

final class PendingTaskHolder
{
    private ApiKey<?> apiKey;
    private TaskCompletionSource<Boolean> booleanTask;

    public final ApiKey<?> getApiKey()
    {
	return apiKey;
    }

    public final TaskCompletionSource<Boolean> getBooleanTask()
    {
	return booleanTask;
    }
}
