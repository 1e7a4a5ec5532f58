/*
 * Merges the stack traces of several throwables, and of each one's cause chain, into a single
 * exception's stack trace, so one report shows every failure.
 */
package com.bytedance.sdk.openadsdk.preload.error;

import com.app.resources.StringResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * Holding a collection of Exceptions
 */
public class AggregateException extends Exception
{
    private List<Throwable> exceptions;
    
    /**
     * Keeps the given list itself. A null or empty list leaves the default stack trace that was
     * captured at construction.
     */
    public AggregateException(List<Throwable> throwables)
    {
        this.exceptions = throwables;

        if (throwables == null || throwables.isEmpty())
            return;

        List<StackTraceElement> collectedStackTrace = new ArrayList<StackTraceElement>();
        for  (Throwable throwable: throwables)
        {
            collectStackTrace(throwable, collectedStackTrace);
        }

        // Frames are joined in list order. For example, two throwables with no causes and 3 and 2
        // frames give a 5-frame trace.
        setStackTrace( collectedStackTrace.toArray( new StackTraceElement[collectedStackTrace.size()]));
    }

    private void collectStackTrace(Throwable throwable, List<StackTraceElement> collectedStackTrace)
    {
        if (throwable == null)
            return;

        StackTraceElement[] stackTraceElements = throwable.getStackTrace();
        // A throwable with no frames adds nothing, so its message does not appear in the merged
        // trace.
        for (int j = 0, throwableStackTraceLength = stackTraceElements.length; j < throwableStackTraceLength; j++)
        {
            StackTraceElement stackTraceElement = stackTraceElements[j];
            if (j == 0)
            {
                // Put the exception message in front of the first frame's class name
                String fakeChild = StringResolver.resolve("");
                String message = throwable.getMessage();
                if (message == null)
                    message = "";

                fakeChild += message + "\n\t" + stackTraceElement.getClassName();
                collectedStackTrace.add( new StackTraceElement(fakeChild, stackTraceElement.getMethodName(), stackTraceElement.getFileName(), stackTraceElement.getLineNumber()));
            }
            else
                collectedStackTrace.add(stackTraceElement);
        }

        Throwable t = throwable.getCause();
        // Recurses down the cause chain, appending each cause's frames after those of its wrapper,
        // and stops when getCause returns null.
        collectStackTrace(t, collectedStackTrace);
    }
}
