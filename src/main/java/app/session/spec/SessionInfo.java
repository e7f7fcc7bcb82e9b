package app.session.spec;

/**
 * A session's settings as SessionConfig exposes them; priority, retries and active can change.
 */
public interface SessionInfo {
    int getPriority();
    int getRetries();
    boolean isEnabled();
    boolean isDebug();
    void setRetries(int retries);
    void setPriority(int priority);
    boolean isAutoStart();
    boolean isLocked();
    boolean isActive();
    void setActive(boolean active);
}
