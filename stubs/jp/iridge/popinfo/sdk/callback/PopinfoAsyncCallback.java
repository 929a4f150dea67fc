// Stand-in for the popinfo push SDK's callback.PopinfoAsyncCallback (not served): result of an asynchronous call,
// delivered on the main thread. Java, so Kotlin subclasses may take the result as nullable or not.
package jp.iridge.popinfo.sdk.callback;

public abstract class PopinfoAsyncCallback<T> {
    public abstract void onResponse(T result);
}
