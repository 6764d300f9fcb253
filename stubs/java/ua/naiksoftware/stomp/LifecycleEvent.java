/* Stand-in for StompProtocolAndroid's LifecycleEvent (see Stomp). */
package ua.naiksoftware.stomp;

public class LifecycleEvent {

    public enum Type { OPENED, ERROR, CLOSED }

    private final Type type;
    private final Exception exception;

    LifecycleEvent(Type type, Exception exception) {
        this.type = type;
        this.exception = exception;
    }

    public Type getType() {
        return type;
    }

    public Exception getException() {
        return exception;
    }
}
