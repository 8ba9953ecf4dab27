package app.base;

/**
 * The sender of an observer event: observers get it as the first argument of onEvent.
 */
public interface MessageData {
}
