package app.session.spec;

import org.json.JSONObject;

/**
 * A request's settings as RequestConfig exposes them; label and timeout can change.
 */
public interface RequestInfo {
    String getLabel();
    /**
     * Label and timeout are the only members that can be set through this interface.
     */
    void setLabel(String label);
    void setTimeout(int timeout);
    String getUrl();
    String getToken();
    String getCookie();
    String getUserAgent();
    String getHost();
    String getReferer();
    String getOrigin();
    String getLanguage();
    Object getPayload();
    int getTimeout();
    boolean isSecure();
    boolean isCompressed();
    JSONObject getExtras();
    JSONObject getHeaders();
}
