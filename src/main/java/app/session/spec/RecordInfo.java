/*
 * Declares the accessors a session record offers: start and end times with a separate duration,
 * display texts, visibility and priority flags, string lists and a parameter map, two JSON
 * objects, and typed error, metadata and report results. Every method is a getter except withTag,
 * so a holder of this type can only read a record, apart from retagging it. The int status, level,
 * priority and version carry no meaning defined here.
 */
package app.session.spec;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import download.aidl.ReportResult;
import app.session.data.ErrorInfo;
import app.session.data.ExtraConfig;

/**
 * A session record as SessionRecord exposes it; withTag returns the record it changed.
 */
public interface RecordInfo {
    long getStartTime();
    String getSubtitle();
    long getDuration();
    long getEndTime();
    String getCategory();
    RecordInfo withTag(String tag);
    List<String> getAliases();
    String getIcon();
    String getChannel();
    String getGroup();
    Map<String, String> getParams();
    boolean isVisible();
    boolean isSticky();
    boolean isHidden();
    String getTag();
    String getThumbnail();
    JSONObject getPayload();
    boolean isPremium();
    int getPriority();
    String getLabel();
    boolean isFinished();
    String getTitle();
    String getDescription();
    String getSource();
    ExtraConfig getMetadata();
    List<String> getKeywords();
    boolean isPinned();
    String getFooter();
    ReportResult getReport();
    String getHeader();
    boolean isPatchEligible();
    int getStatus();
    int getLevel();
    ErrorInfo getError();
    JSONObject getExtra();
    int getVersion();
}
